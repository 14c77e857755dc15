package com.example.deepcatch.block;

import com.example.deepcatch.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Cutting board block entity: the fish laid on the board. */
public class CuttingBoardBlockEntity extends FishHolderBlockEntity {
    /**
     * Binds to the CUTTING_BOARD type; storage and syncing are inherited from
     * FishHolderBlockEntity.
     */
    public CuttingBoardBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CUTTING_BOARD.get(), pos, state);
    }
}
