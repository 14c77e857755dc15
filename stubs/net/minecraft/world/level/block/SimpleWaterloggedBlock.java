// Stand-in of Minecraft 1.21.1's SimpleWaterloggedBlock for running Deep Catch.
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {}
