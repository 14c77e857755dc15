// Stand-in of Minecraft 1.21.1's Vec3i for running Deep Catch.
package net.minecraft.core;

public class Vec3i {
    protected final int x, y, z;
    public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public double distSqr(Vec3i o) { return distToCenterSqr(o.x + 0.5, o.y + 0.5, o.z + 0.5); }
    public double distToCenterSqr(double px, double py, double pz) { double a = x + 0.5 - px, b = y + 0.5 - py, c = z + 0.5 - pz; return a * a + b * b + c * c; }
    @Override public boolean equals(Object o) { return o instanceof Vec3i v && v.x == x && v.y == y && v.z == z; }
    @Override public int hashCode() { return (y + z * 31) * 31 + x; }
    /**
     * Prints bare x,y,z; Minecraft names the class and each field.
     */
    @Override public String toString() { return x + "," + y + "," + z; }
}
