/*
 * Registers the hunt battle packets under their own registrar version and settles the end of a
 * battle on the server. The server sends StartHuntBattlePayload to open the client's battle. The
 * client answers with HuntResultPayload, which handleResult acts on only when
 * AncientHuntManager.endBattle confirms a battle for that player and water position. A win hands
 * out four reward stacks and plays two sounds at the water. A loss deals damage and plays a
 * retrieve sound.
 */
package com.example.deepcatch.network;

import com.example.deepcatch.client.HuntClientHooks;
import com.example.deepcatch.event.AncientHuntManager;
import com.example.deepcatch.registry.ModItems;
import com.example.deepcatch.registry.ModLeviathan;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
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

@EventBusSubscriber(modid = "deepcatch")
public class HuntPayloads {

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("hunt1");
        registrar.playToClient(StartHuntBattlePayload.TYPE, StartHuntBattlePayload.STREAM_CODEC,
                (p, ctx) -> HuntClientHooks.openBattle(p));
        registrar.playToServer(HuntResultPayload.TYPE, HuntResultPayload.STREAM_CODEC,
                HuntPayloads::handleResult);
    }

    private static void handleResult(HuntResultPayload p, IPayloadContext ctx) {
        // Only a server-side player can report a result, and anything else is ignored.
        if (!(ctx.player() instanceof ServerPlayer sp)) return;
        // When endBattle returns false there is no matching battle for this player and position,
        // so nothing is rewarded or punished.
        if (!AncientHuntManager.endBattle(sp, p.water())) return;
        ServerLevel level = sp.serverLevel();
        BlockPos water = p.water();
        if (p.won()) {
            // The rewards are 1 pearl, 3 flesh, 1 statue item and 1 feast, each passed through
            // give so that a full inventory spills over as dropped items.
            give(sp, new ItemStack(ModItems.ABYSSAL_PEARL.get(), 1));
            give(sp, new ItemStack(ModLeviathan.LEVIATHAN_FLESH.get(), 3));
            give(sp, new ItemStack(ModLeviathan.LEVIATHAN_STATUE_ITEM.get(), 1));
            give(sp, new ItemStack(ModLeviathan.LEVIATHAN_FEAST.get(), 1));
            level.playSound(null, water, SoundEvents.PLAYER_LEVELUP, SoundSource.PLAYERS, 1.2f, 0.8f);
            level.playSound(null, water, SoundEvents.CONDUIT_ACTIVATE, SoundSource.PLAYERS, 1.4f, 0.7f);
            sp.displayClientMessage(Component.translatable("message.deepcatch.hunt_won")
                    .withStyle(ChatFormatting.AQUA), false);
        } else {
            // Crushed by the beast - no drops and a nasty hit.
            sp.hurt(level.damageSources().generic(), 8.0f);
            level.playSound(null, water, SoundEvents.FISHING_BOBBER_RETRIEVE, SoundSource.PLAYERS, 1.0f, 0.6f);
            sp.displayClientMessage(Component.translatable("message.deepcatch.hunt_lost")
                    .withStyle(ChatFormatting.RED), false);
        }
    }

    /**
     * Adds the stack to the inventory and has the player drop it when add returns false.
     */
    private static void give(ServerPlayer sp, ItemStack stack) {
        if (!sp.getInventory().add(stack)) sp.drop(stack, false);
    }
}
