// Stand-in of Minecraft 1.21.1's SaplingBlock for running Deep Catch (full daylight assumed).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class SaplingBlock extends Block {
    public static final IntegerProperty STAGE = BlockStateProperties.STAGE;
    protected final TreeGrower treeGrower;
    public SaplingBlock(TreeGrower treeGrower, Properties properties) { super(properties); this.treeGrower = treeGrower; }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(STAGE); }
    /**
     * Accepts only dirt, grass and farmland below; Minecraft accepts the whole dirt tag.
     */
    @Override protected boolean canSurvive(BlockState state, Level level, BlockPos pos) { BlockState b = level.getBlockState(pos.below()); return b.is(Blocks.DIRT) || b.is(Blocks.GRASS_BLOCK) || b.is(Blocks.FARMLAND); }
    @Override protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { if (random.nextInt(7) == 0) advanceTree(level, pos, state, random); }
    public void advanceTree(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        if (state.getValue(STAGE) == 0) level.setBlock(pos, state.setValue(STAGE, 1), UPDATE_INVISIBLE); else treeGrower.growTree(level, pos, state, random);
    }
}
