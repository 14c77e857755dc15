// Stand-in of Minecraft 1.21.1's StateDefinition for running Deep Catch.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final S any;
    private StateDefinition(S any) { this.any = any; }
    public S any() { return any; }

    public static class Builder<O, S> {
        private final O owner;
        private final Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        public Builder(O owner) { this.owner = owner; }
        /**
         * Duplicate properties are not rejected here, unlike the game.
         */
        public Builder<O, S> add(Property<?>... properties) { for (Property<?> p : properties) values.put(p, p.getPossibleValues().get(0)); return this; }
        @SuppressWarnings("unchecked")
        public StateDefinition<O, S> create() { return new StateDefinition<>((S) new BlockState((Block) owner, values, new HashMap<>())); }
    }
}
