// Stand-in of Minecraft 1.21.1's ConfiguredFeature for running Deep Catch.
package net.minecraft.world.level.levelgen.feature;

public final class ConfiguredFeature<FC, F> {}
