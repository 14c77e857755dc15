// Stand-in of Minecraft 1.21.1's CropBlock for running Deep Catch (full daylight assumed).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class CropBlock extends Block {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_7;
    public CropBlock(Properties properties) { super(properties); }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AGE); }
    protected ItemLike getBaseSeedId() { throw new UnsupportedOperationException("stand-in: vanilla wheat seeds are not modelled"); }
    @Override protected boolean isRandomlyTicking(BlockState state) { return state.getValue(AGE) < 7; }
    @Override protected boolean canSurvive(BlockState state, Level level, BlockPos pos) { return level.getBlockState(pos.below()).is(Blocks.FARMLAND); }
    @Override protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        float speed = 1f;
        // Counts all farmland as dry and skips Minecraft's moisture and same-crop row checks; nine
        // farmland blocks give speed 4, so each tick grows the crop with chance 1 in 7.
        for (int dx = -1; dx <= 1; dx++) for (int dz = -1; dz <= 1; dz++) if (level.getBlockState(pos.offset(dx, -1, dz)).is(Blocks.FARMLAND)) speed += dx == 0 && dz == 0 ? 1f : 0.25f;
        if (state.getValue(AGE) < 7 && random.nextInt((int) (25f / speed) + 1) == 0) level.setBlock(pos, state.setValue(AGE, state.getValue(AGE) + 1), UPDATE_CLIENTS);
    }
}
