/*
 * Block entity for the trophy plaque; fish storage, saving and syncing all come from
 * FishHolderBlockEntity, and only the registered type differs.
 */
package com.example.deepcatch.blockentity;

import com.example.deepcatch.block.FishHolderBlockEntity;
import com.example.deepcatch.registry.ModTrophy;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Trophy plaque block entity: the mounted fish. */
public class TrophyPlaqueBlockEntity extends FishHolderBlockEntity {
    public TrophyPlaqueBlockEntity(BlockPos pos, BlockState state) {
        super(ModTrophy.TROPHY_PLAQUE_BE.get(), pos, state);
    }
}
