/*
 * Builds the cutting board and catch screens on the client from data delivered by packet handlers.
 */
package com.example.deepcatch.client;

import com.example.deepcatch.block.CuttingBoardBlock;
import com.example.deepcatch.network.StartCatchPayload;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;

/**
 * Client-side entry points for packet handlers.
 */
public class ClientHooks {

    public static void openCuttingBoardScreen(BlockPos pos) {
        Minecraft mc = Minecraft.getInstance();
        // The currently selected hotbar slot is passed as the knife's slot.
        int knifeSlot = mc.player.getInventory().selected;
        // Falls back to the small board when the block at pos is not a CuttingBoardBlock.
        boolean large = mc.level.getBlockState(pos).getBlock() instanceof CuttingBoardBlock board
                && board.isLarge();
        mc.setScreen(new CuttingBoardScreen(pos, knifeSlot, large));
    }

    public static void openCatchScreen(StartCatchPayload payload) {
        Minecraft mc = Minecraft.getInstance();
        mc.setScreen(new CatchChallengeScreen(payload.fishName(), payload.zoneWidth(),
                payload.sweetWidth(), payload.speed(), payload.requiredHits()));
    }
}
