// Stand-in of Minecraft 1.21.1's BooleanProperty for running Deep Catch.
package net.minecraft.world.level.block.state.properties;

import java.util.*;

public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty(String name) { super(name, List.of(true, false)); }
    public static BooleanProperty create(String name) { return new BooleanProperty(name); }
}
