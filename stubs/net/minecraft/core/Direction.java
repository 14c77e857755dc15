// Stand-in of Minecraft 1.21.1's Direction for running Deep Catch.
package net.minecraft.core;

import net.minecraft.util.StringRepresentable;

public enum Direction implements StringRepresentable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);
    private final int dx, dy, dz;
    Direction(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }
    public int getStepX() { return dx; }
    public int getStepY() { return dy; }
    public int getStepZ() { return dz; }
    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    /**
     * Down and up give -90 here; Minecraft gives 270 for them.
     */
    public float toYRot() { return java.util.List.of(BY_2D).indexOf(this) * 90f; }
    public static Direction fromYRot(double yRot) { return BY_2D[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)]; }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }
    public Axis getAxis() { return dx != 0 ? Axis.X : dy != 0 ? Axis.Y : Axis.Z; }
    public static Direction byName(String name) { for (Direction d : values()) if (d.getSerializedName().equals(name)) return d; return null; }
    public String getSerializedName() { return name().toLowerCase(); }

    public enum Axis implements StringRepresentable {
        X, Y, Z;
        public String getSerializedName() { return name().toLowerCase(); }
    }
}
