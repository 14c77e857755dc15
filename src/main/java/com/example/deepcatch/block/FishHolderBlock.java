/*
 * Base for blocks whose block entity holds one fish. It adds a horizontal FACING property, set on
 * placement, and when the block is replaced by a different block it drops the held fish into the
 * world before the block entity goes away.
 */
package com.example.deepcatch.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/** A block facing the player that holds one fish, dropped when broken. */
public abstract class FishHolderBlock extends Block implements EntityBlock {

    /**
     * Horizontal only, so the block never faces up or down.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    protected FishHolderBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Opposite of the direction the player looks, so the front faces the player who placed it.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // State changes within the same block, such as a new FACING, keep the fish; only a change
        // to another block drops it.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof FishHolderBlockEntity holder) {
            Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), holder.getFish());
        }
        // Runs after the drop, because the parent call removes the block entity that still holds
        // the fish.
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
