/*
 * Wall plaque that shows one raw fish through its TrophyPlaqueBlockEntity. useItemOn picks one of
 * three cases: an empty plaque takes one fish from the held stack, a plaque holding a fish gives
 * it to an empty hand, and anything else passes to the default interaction. Unlike the cutting
 * board, it accepts any fish in the raw-fish tag whatever its size.
 */
package com.example.deepcatch.block;

import com.example.deepcatch.blockentity.TrophyPlaqueBlockEntity;
import com.example.deepcatch.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Wall plaque for a trophy fish. Used with a raw fish while empty it mounts
 * one; used with an empty hand it gives the fish back.
 */
public class TrophyPlaqueBlock extends FishHolderBlock {

    public TrophyPlaqueBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TrophyPlaqueBlockEntity(pos, state);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hit) {
        if (!(level.getBlockEntity(pos) instanceof TrophyPlaqueBlockEntity plaque)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // Example: holding three raw fish at an empty plaque mounts one and leaves two in the
        // hand.
        if (!plaque.hasFish() && stack.is(ModItems.RAW_FISH_TAG)) {
            if (!level.isClientSide) plaque.setFish(stack.consumeAndReturn(1, player));
        } else if (plaque.hasFish() && stack.isEmpty()) {
            // The hand is empty here, so putting the fish into it overwrites nothing.
            if (!level.isClientSide) player.setItemInHand(hand, plaque.removeFish());
        } else {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }
}
