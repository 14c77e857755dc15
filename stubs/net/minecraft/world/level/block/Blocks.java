// Stand-in of Minecraft 1.21.1's Blocks for running Deep Catch.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().replaceable()));
    /**
     * A plain replaceable block with a water source state; unlike Minecraft's water, it never
     * flows.
     */
    public static final Block WATER = register("water", new Block(Properties.of().replaceable()) {
        @Override protected FluidState getFluidState(BlockState state) { return Fluids.WATER.defaultFluidState(); }
    });
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block DIRT = register("dirt", new Block(Properties.of()));
    /**
     * The plain block's random tick does nothing, so grass never spreads and farmland never dries,
     * unlike Minecraft.
     */
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().randomTicks()));
    public static final Block FARMLAND = register("farmland", new Block(Properties.of().randomTicks()));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of()));
    public static final Block OAK_LOG = register("oak_log", new RotatedPillarBlock(Properties.of()));
    public static final Block OAK_LEAVES = register("oak_leaves", new LeavesBlock(Properties.of().randomTicks()));
    /**
     * A plain block here, not a SaplingBlock as in Minecraft, so it never grows.
     */
    public static final Block OAK_SAPLING = register("oak_sapling", new Block(Properties.of().randomTicks()));
    public static final Block WHEAT = register("wheat", new CropBlock(Properties.of().randomTicks()));

    private static Block register(String id, Block block) { BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(id), block); return block; }
}
