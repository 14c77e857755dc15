/*
 * Waterloggable block that owns a ShrimpTrapBlockEntity. On the server a ticker calls the entity's
 * serverTick each tick, and using the block with an empty hand takes whatever harvest returns and
 * gives it to the player. The WATERLOGGED property decides both the state at placement and the
 * fluid the block reports.
 */
package com.example.deepcatch.block;

import com.example.deepcatch.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

/** Waterloggable shrimp trap; its block entity catches shrimp, using it hands them over. */
public class ShrimpTrapBlock extends Block implements EntityBlock, SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public ShrimpTrapBlock(Properties properties) {
        super(properties);
        // The default state is dry; placement overrides it from the fluid at the clicked spot.
        registerDefaultState(stateDefinition.any().setValue(WATERLOGGED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(WATERLOGGED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // getType() equals Fluids.WATER only for a water source, so placing into flowing water
        // leaves the trap dry.
        return defaultBlockState().setValue(WATERLOGGED,
                context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER);
    }

    @Override
    protected FluidState getFluidState(BlockState state) {
        // A waterlogged trap reports still source water, so it behaves as a water-filled block.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ShrimpTrapBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
                                                                  BlockEntityType<T> type) {
        // There is no ticker on the client or for any other block-entity type, so the cast below
        // only runs on a matching entity on the server.
        return level.isClientSide || type != ModBlockEntities.SHRIMP_TRAP.get() ? null
                : (l, pos, s, be) -> ShrimpTrapBlockEntity.serverTick(l, pos, s, (ShrimpTrapBlockEntity) be);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof ShrimpTrapBlockEntity trap) {
            // An empty stack means nothing was caught; the block still reports success.
            ItemStack shrimp = trap.harvest();
            // When the inventory has no room, the catch is dropped at the player's feet instead of
            // being lost.
            if (!shrimp.isEmpty() && !player.getInventory().add(shrimp)) player.drop(shrimp, false);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
