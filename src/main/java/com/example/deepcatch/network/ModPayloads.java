/*
 * Registers the catch minigame and filleting packets and runs what they cause on the server. A
 * catch goes from StartCatchPayload, which opens the client minigame, to CatchResultPayload, which
 * the server settles against the drops PendingCatches holds for that player. Filleting is one
 * request: the client sends FinishFilletingPayload, and the server checks the board, distance and
 * knife. It then removes the fish, grades quality from the mistake count, and pays out fillets and
 * scales.
 */
package com.example.deepcatch.network;

import com.example.deepcatch.block.CuttingBoardBlockEntity;
import com.example.deepcatch.client.ClientHooks;
import com.example.deepcatch.config.DeepCatchConfig;
import com.example.deepcatch.event.PendingCatches;
import com.example.deepcatch.item.FilletItem;
import com.example.deepcatch.item.FishDefinition;
import com.example.deepcatch.item.FishQuality;
import com.example.deepcatch.item.KnifeItem;
import com.example.deepcatch.item.ScaleItem;
import com.example.deepcatch.registry.ModDataComponents;
import com.example.deepcatch.registry.ModItems;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredItem;

@EventBusSubscriber(modid = "deepcatch")
public class ModPayloads {

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("3");

        // Filleting: client asks, server validates against the real block.
        registrar.playToServer(
                FinishFilletingPayload.TYPE,
                FinishFilletingPayload.STREAM_CODEC,
                ModPayloads::handleFinishFilleting);

        // Catching: server opens the minigame, client reports the outcome.
        registrar.playToClient(
                StartCatchPayload.TYPE,
                StartCatchPayload.STREAM_CODEC,
                (payload, ctx) -> ClientHooks.openCatchScreen(payload));
        registrar.playToServer(
                CatchResultPayload.TYPE,
                CatchResultPayload.STREAM_CODEC,
                ModPayloads::handleCatchResult);
    }

    /** The minigame says the bite ended — but the server is the judge. */
    private static void handleCatchResult(CatchResultPayload payload, IPayloadContext context) {
        if (!(context.player() instanceof ServerPlayer sp)) return;
        if (!PendingCatches.has(sp)) return; // forged or stale

        List<ItemStack> drops = PendingCatches.claim(sp);
        // Drops are kept when the fish was landed or when the config lets a miss keep its fish.
        // For example, landed=false with MISS_LOSES_FISH off still pays out, but never as
        // pristine.
        boolean give = payload.landed() || !DeepCatchConfig.MISS_LOSES_FISH.get();
        if (!give) {
            // Slipped the line: the fish is lost.
            sp.level().playSound(null, sp.blockPosition(), SoundEvents.FISHING_BOBBER_RETRIEVE,
                    SoundSource.PLAYERS, 0.8f, 0.6f);
            return;
        }

        // Pristine needs all three conditions: landed, flawless and the config bonus turned on.
        boolean pristine = payload.landed() && payload.flawless()
                && DeepCatchConfig.PRISTINE_BONUS_ENABLED.get();
        for (ItemStack drop : drops) {
            // Only items listed in FISH_DEFINITIONS by registry id get the flag. It is written as
            // either true or false, so every fish from this catch carries an explicit value.
            if (ModItems.FISH_DEFINITIONS.containsKey(BuiltInRegistries.ITEM.getKey(drop.getItem()))) {
                drop.set(ModDataComponents.PRISTINE.get(), pristine);
            }
            if (!sp.getInventory().add(drop)) sp.drop(drop, false);
        }
        // The higher-pitched level-up sound marks a pristine catch, and otherwise an experience
        // pickup sound plays.
        sp.level().playSound(null, sp.blockPosition(),
                pristine ? SoundEvents.PLAYER_LEVELUP : SoundEvents.EXPERIENCE_ORB_PICKUP,
                SoundSource.PLAYERS, 0.7f, pristine ? 1.6f : 1.2f);
    }

    private static void handleFinishFilleting(FinishFilletingPayload payload, IPayloadContext context) {
        if (!(context.player() instanceof ServerPlayer sp)) return;
        ServerLevel level = sp.serverLevel();

        // Every check runs before removeFish, so a rejected request leaves the fish on the board
        // and the knife untouched. The distance check compares the squared distance against 64: a
        // board 8 blocks away passes, while one 9 away gives 81 and fails.
        if (!(level.getBlockEntity(payload.pos()) instanceof CuttingBoardBlockEntity board)) return;
        if (!board.hasFish()) return;

        // Sanity checks: real player, real board, real knife.
        if (sp.blockPosition().distSqr(payload.pos()) > 8.0 * 8.0) return;
        // The slot must index the player's own inventory, and out-of-range values return before
        // getItem is reached.
        if (payload.knifeSlot() < 0 || payload.knifeSlot() >= sp.getInventory().getContainerSize()) return;
        ItemStack knife = sp.getInventory().getItem(payload.knifeSlot());
        if (!(knife.getItem() instanceof KnifeItem)) return;

        // Consume the fish.
        ItemStack fish = board.removeFish();
        FishDefinition def = ModItems.FISH_DEFINITIONS.get(BuiltInRegistries.ITEM.getKey(fish.getItem()));
        // A fish with no definition yields 2 fillets.
        int fillets = def != null ? def.fillets() : 2;
        // The count is bounded to 0..1000, so -5 becomes 0 and 5000 becomes 1000.
        int mistakes = Math.max(0, Math.min(payload.mistakes(), 1000)); // clamp against forged values

        // A pristine fish forgives one mistake.
        if (fish.getOrDefault(ModDataComponents.PRISTINE.get(), false)) {
            mistakes = Math.max(0, mistakes - 1);
        }
        // Grading gives PERFECT for 0 to 1 mistakes, GOOD for 2 to 6, and DAMAGED for 7 or more. A
        // pristine fish with 7 mistakes counts as 6 and grades GOOD.
        FishQuality quality = mistakes <= 1 ? FishQuality.PERFECT
                : mistakes <= 6 ? FishQuality.GOOD : FishQuality.DAMAGED;

        // Fillets with the graded quality.
        DeferredItem<FilletItem> filletEntry = ModItems.FILLETS.get(BuiltInRegistries.ITEM.getKey(fish.getItem()));
        // The fish is already removed at this point, so a fish with no fillet entry yields no
        // fillets.
        if (filletEntry != null) {
            ItemStack filletStack = new ItemStack(filletEntry.get(), fillets);
            filletStack.set(ModDataComponents.FISH_QUALITY.get(), quality);
            give(sp, filletStack);
        }

        // Scales: one to three, given to the player.
        DeferredItem<ScaleItem> scales = ModItems.SCALES.get(BuiltInRegistries.ITEM.getKey(fish.getItem()));
        if (scales != null) {
            // nextInt(3) returns 0 to 2, so the stack holds 1 to 3 scales.
            give(sp, new ItemStack(scales.get(), 1 + level.random.nextInt(3)));
        }

        // The knife loses one point of durability per filleting, and the break callback is empty.
        knife.hurtAndBreak(1, level, sp, item -> {});
        level.playSound(null, payload.pos(), SoundEvents.PLAYER_LEVELUP, SoundSource.BLOCKS, 0.6f,
                quality == FishQuality.PERFECT ? 1.6f : 1.2f);
    }

    /**
     * A stack the inventory cannot take is dropped by the player.
     */
    private static void give(ServerPlayer sp, ItemStack stack) {
        if (!sp.getInventory().add(stack)) sp.drop(stack, false);
    }
}
