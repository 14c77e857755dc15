// Stand-in of Minecraft 1.21.1's Fluids for running Deep Catch.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid EMPTY = new Fluid("empty");
    public static final Fluid WATER = new Fluid("water");
}
