// Stand-in of Minecraft 1.21.1's Biome for running Deep Catch.
package net.minecraft.world.level.biome;

public final class Biome {}
