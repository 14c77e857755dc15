// Stand-in of Minecraft 1.21.1's AABB for running Deep Catch.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class AABB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;
    /**
     * Keeps the corners as given, where the game's constructor sorts them into min and max.
     */
    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) { minX = x1; minY = y1; minZ = z1; maxX = x2; maxY = y2; maxZ = z2; }
    public AABB(BlockPos p) { this(p.getX(), p.getY(), p.getZ(), p.getX() + 1, p.getY() + 1, p.getZ() + 1); }
    public double distanceToSqr(Vec3 v) { double a = Math.max(Math.max(minX - v.x, v.x - maxX), 0), b = Math.max(Math.max(minY - v.y, v.y - maxY), 0), c = Math.max(Math.max(minZ - v.z, v.z - maxZ), 0); return a * a + b * b + c * c; }
    public AABB inflate(double d) { return new AABB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }
}
