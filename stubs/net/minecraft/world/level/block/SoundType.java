// Stand-in of Minecraft 1.21.1's SoundType for running Deep Catch.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType WOOD = new SoundType("wood"), STONE = new SoundType("stone");
    private final String name;
    private SoundType(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
