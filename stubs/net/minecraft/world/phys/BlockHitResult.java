// Stand-in of Minecraft 1.21.1's BlockHitResult for running Deep Catch.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos pos;
    private final boolean miss;
    /**
     * The inside flag is ignored and not stored, unlike the game.
     */
    public BlockHitResult(Vec3 loc, Direction dir, BlockPos pos, boolean inside) { this(loc, dir, pos, false, 0); }
    private BlockHitResult(Vec3 loc, Direction dir, BlockPos pos, boolean miss, int unused) { super(loc); direction = dir; this.pos = pos; this.miss = miss; }
    public static BlockHitResult miss(Vec3 loc, Direction dir, BlockPos pos) { return new BlockHitResult(loc, dir, pos, true, 0); }
    public BlockPos getBlockPos() { return pos; }
    public Direction getDirection() { return direction; }
    public Type getType() { return miss ? Type.MISS : Type.BLOCK; }
}
