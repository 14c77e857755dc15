// Stand-in of Minecraft 1.21.1's Fluid for running Deep Catch.
package net.minecraft.world.level.material;


public class Fluid {
    final String name;
    private final FluidState source = new FluidState(this, true);
    public Fluid(String name) { this.name = name; }
    public FluidState defaultFluidState() { return source; }
    public FluidState getSource(boolean falling) { return source; }
    @Override public String toString() { return "minecraft:" + name; }
}
