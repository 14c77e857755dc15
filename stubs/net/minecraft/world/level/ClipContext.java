// Stand-in of Minecraft 1.21.1's ClipContext for running Deep Catch.
package net.minecraft.world.level;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;

public class ClipContext {
    private final Vec3 from, to;
    final Fluid fluid;
    /**
     * The block shape and the entity are ignored, so Level.clip tests whole blocks.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) { this.from = from; this.to = to; this.fluid = fluid; }
    public Vec3 getFrom() { return from; }
    public Vec3 getTo() { return to; }
    public enum Block { OUTLINE }
    public enum Fluid {
        SOURCE_ONLY;
        public boolean canPick(FluidState s) { return s.isSource(); }
    }
}
