package com.example.deepcatch.event;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemFishedEvent;

/**
 * While hunt-primed, the hunter's NEXT catch starts the boss battle — no fish caught,
 * no minigame. Runs before FishingEvents (priority HIGH, which returns early on primed).
 */
@EventBusSubscriber(modid = "deepcatch")
public class HuntTriggerHandler {

    /**
     * HIGH priority runs this before FishingEvents.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onFished(ItemFishedEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!AncientHuntManager.isPrimed(player)) return;

        ServerLevel level = player.serverLevel();
        // The battle is struck where the hook is, not at the hunter.
        BlockPos bobber = event.getHookEntity().blockPosition();

        // startBattle clears the primed flag. From then on only this cancel keeps FishingEvents,
        // which does not receive cancelled events, from opening the minigame.
        event.setCanceled(true); // swallow the catch — the Leviathan strikes instead

        AncientHuntManager.startBattle(level, player, bobber);
    }

}
