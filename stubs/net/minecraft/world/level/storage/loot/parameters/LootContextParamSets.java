// Stand-in of Minecraft 1.21.1's LootContextParamSets for running Deep Catch.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet FISHING = new LootContextParamSet();
}
