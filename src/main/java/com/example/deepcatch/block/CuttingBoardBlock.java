/*
 * Cutting board block that, through its FishHolderBlockEntity, either takes one raw fish or, once
 * it holds one, opens the filleting screen. useItemOn looks up the board entity at the clicked
 * position and then branches on whether it already holds a fish. The size check uses the
 * FishDefinition found under the held item's registry id. Facing on placement and dropping the
 * fish when the block is broken come from FishHolderBlock.
 */
package com.example.deepcatch.block;

import com.example.deepcatch.client.ClientHooks;
import com.example.deepcatch.item.FishDefinition;
import com.example.deepcatch.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Cutting board, small or grand. Used with a raw fish while empty it takes
 * one (large fish only on the grand board); used while it holds a fish it
 * opens the filleting screen.
 */
public class CuttingBoardBlock extends FishHolderBlock {

    /**
     * Set for each registered block: true for the grand board, which alone takes fish whose
     * definition asks for a large board.
     */
    private final boolean large;

    public CuttingBoardBlock(boolean large, Properties properties) {
        super(properties);
        this.large = large;
    }

    public boolean isLarge() { return large; }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CuttingBoardBlockEntity(pos, state);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
                                              Player player, InteractionHand hand, BlockHitResult hit) {
        // With no board entity here the call falls through to the default interaction instead of
        // failing.
        if (!(level.getBlockEntity(pos) instanceof CuttingBoardBlockEntity board)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // A board that holds a fish opens the screen whatever the player holds. The screen opens
        // only on the client, while both sides report success so the hand swings.
        if (board.hasFish()) {
            if (level.isClientSide) ClientHooks.openCuttingBoardScreen(pos);
            return ItemInteractionResult.sidedSuccess(level.isClientSide);
        }
        // def is null for a tagged raw fish that has no definition, and such a fish fits either
        // board.
        FishDefinition def = ModItems.FISH_DEFINITIONS.get(BuiltInRegistries.ITEM.getKey(stack.getItem()));
        // Example: a tagged fish whose definition says LARGE passes through on the small board
        // (large is false) but is taken by the grand one.
        if (!stack.is(ModItems.RAW_FISH_TAG)
                || (!large && def != null && def.boardSize() == FishDefinition.BoardSize.LARGE)) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // Only the server splits one item off the stack and stores it; setFish then syncs it to
        // clients.
        if (!level.isClientSide) board.setFish(stack.consumeAndReturn(1, player));
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }
}
