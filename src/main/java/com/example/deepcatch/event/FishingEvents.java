package com.example.deepcatch.event;

import com.example.deepcatch.config.DeepCatchConfig;
import com.example.deepcatch.item.CatchDifficulty;
import com.example.deepcatch.item.DeepCatchRodItem;
import com.example.deepcatch.item.RodTier;
import com.example.deepcatch.network.StartCatchPayload;
import com.example.deepcatch.registry.ModItems;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemFishedEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/**
 * On every rod pull (excluding hunt-primed pulls):
 *  - determine the strongest rarity among the catch,
 *  - cancel the vanilla catch and stash it,
 *  - compute difficulty scaled by the rod tier,
 *  - tell the client to open the minigame.
 */
@EventBusSubscriber(modid = "deepcatch")
public class FishingEvents {

    @SubscribeEvent
    public static void onItemFished(ItemFishedEvent event) {
        // With the minigame off, the vanilla catch goes through untouched.
        if (!DeepCatchConfig.CATCH_MINIGAME_ENABLED.get()) return;      // respect config
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // hunt-primed pulls are handled by HuntTriggerHandler
        if (AncientHuntManager.isPrimed(player)) return;

        List<ItemStack> drops = event.getDrops();
        // An empty catch has nothing to hold back, so no minigame.
        if (drops.isEmpty()) return;

        // strongest rarity drives the whole minigame's difficulty
        Rarity strongest = Rarity.COMMON;
        // Used as the name when no drop is a known fish.
        String targetName = drops.get(0).getHoverName().getString();

        for (ItemStack stack : drops) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
            // Only defined fish can raise the rarity; any other item leaves it at COMMON.
            if (!ModItems.FISH_DEFINITIONS.containsKey(id)) continue;
            Rarity r = ModItems.FISH_DEFINITIONS.get(id).rarity();
            // Strictly greater, so among equal rarities the first drop keeps the name.
            if (r.ordinal() > strongest.ordinal()) {
                strongest = r;
                targetName = stack.getHoverName().getString();
            }
        }

        // hold the catch back until the minigame resolves
        event.setCanceled(true);
        // Stashes copies and replaces any earlier pending catch for this player.
        PendingCatches.stash(player, drops);

        // cod/salmon get a fixed, easy difficulty
        boolean isTrash = drops.stream().anyMatch(s -> s.is(Items.COD) || s.is(Items.SALMON));
        // One cod or salmon makes the whole pull easy and single-hit, even beside a rare fish.
        CatchDifficulty base = isTrash
                ? new CatchDifficulty(0.55f, 0.20f, 0.012f)
                : CatchDifficulty.forRarity(strongest);

        // per-fish scaling from the rod the player actually holds
        RodTier rod = DeepCatchRodItem.tierOf(rodInHand(player));
        // tierOf gives null for a rod without a tier, and that keeps the factors at 1.0.
        float rodZoneFactor  = rod != null ? rod.zoneMult  : 1.0f;
        float rodSpeedFactor = rod != null ? rod.speedMult : 1.0f;
        // rod can override required hits
        int requiredHits = (rod != null && rod.hitsOverride > 0) ? rod.hitsOverride
                : DeepCatchConfig.REQUIRED_HITS.get();
        // trash always 1 hit
        if (isTrash) requiredHits = 1;

        // Example: zone 0.55 × rod 1.2 × config 1.0 gives 0.66.
        float zone = (float) (base.zoneWidth() * rodZoneFactor * DeepCatchConfig.ZONE_SIZE_MULTIPLIER.get());
        float sweet = (float) (base.sweetWidth() * rodZoneFactor * DeepCatchConfig.ZONE_SIZE_MULTIPLIER.get());
        float speed = (float) (base.speed() * rodSpeedFactor * DeepCatchConfig.SPEED_MULTIPLIER.get());
        // The zone never exceeds 0.9, and the sweet spot never exceeds the zone.
        zone = Math.min(zone, 0.9f);
        sweet = Math.min(sweet, zone);

        PacketDistributor.sendToPlayer(player,
                new StartCatchPayload(targetName, zone, sweet, speed, requiredHits));
    }

    /** A disconnect mid-minigame forfeits the pending catch. */
    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            PendingCatches.discard(player);
        }
    }

    /** The hand actually holding the rod, main preferred. */
    private static ItemStack rodInHand(ServerPlayer player) {
        ItemStack main = player.getItemInHand(InteractionHand.MAIN_HAND);
        // Main hand wins when both hands hold rods. With neither, the main-hand stack is still
        // returned for tierOf to reject.
        if (main.getItem() instanceof FishingRodItem) return main;
        ItemStack off = player.getItemInHand(InteractionHand.OFF_HAND);
        if (off.getItem() instanceof FishingRodItem) return off;
        return main;
    }
}
