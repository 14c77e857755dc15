// Stand-in of Minecraft 1.21.1's LootContextParam for running Deep Catch.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.*;

public class LootContextParam<T> {
    private final ResourceLocation name;
    public LootContextParam(ResourceLocation name) { this.name = name; }
    @Override public String toString() { return "<parameter " + name + ">"; }
}
