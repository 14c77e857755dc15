// Stand-in of Minecraft 1.21.1's Tier for running Deep Catch.
package net.minecraft.world.item;

public interface Tier {
    int getUses();
}
