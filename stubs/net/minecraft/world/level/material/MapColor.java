// Stand-in of Minecraft 1.21.1's MapColor for running Deep Catch.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor NONE = new MapColor(0), GRASS = new MapColor(0x7FB238), SAND = new MapColor(0xF7E9A3), WATER = new MapColor(0x4040FF), STONE = new MapColor(0x707070), WOOD = new MapColor(0x8F7748), PLANT = new MapColor(0x007C00), DIRT = new MapColor(0x976D4D), DEEPSLATE = new MapColor(0x646464);
    public final int col;
    private MapColor(int col) { this.col = col; }
}
