// Stand-in of Minecraft 1.21.1's MapColor for running Deep Catch.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor WOOD = new MapColor(0x8F7748), DEEPSLATE = new MapColor(0x646464);
    public final int col;
    private MapColor(int col) { this.col = col; }
}
