// Stand-in of Minecraft 1.21.1's LootContextParamSet for running Deep Catch.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {}
