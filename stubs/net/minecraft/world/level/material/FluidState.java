// Stand-in of Minecraft 1.21.1's FluidState for running Deep Catch.
package net.minecraft.world.level.material;

import net.minecraft.resources.*;
import net.minecraft.tags.*;

public final class FluidState {
    private final Fluid type;
    private final boolean source;
    FluidState(Fluid type, boolean source) { this.type = type; this.source = source; }
    public Fluid getType() { return type; }
    public boolean isEmpty() { return type == Fluids.EMPTY; }
    public boolean isSource() { return source && !isEmpty(); }
    public boolean is(Fluid fluid) { return type == fluid; }
    /**
     * Matches only a tag named exactly like the fluid, not the tag's contents.
     */
    public boolean is(TagKey<Fluid> tag) { return !isEmpty() && tag.location().equals(ResourceLocation.withDefaultNamespace(type.name)); }
}
