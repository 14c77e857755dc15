// Stand-in of NeoForge 21.1's EntityJoinLevelEvent for running Deep Catch.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public class EntityJoinLevelEvent extends EntityEvent implements ICancellableEvent {
    private final Level level;
    private final boolean loadedFromDisk;
    public EntityJoinLevelEvent(Entity entity, Level level, boolean loadedFromDisk) { super(entity); this.level = level; this.loadedFromDisk = loadedFromDisk; }
    public Level getLevel() { return level; }
    /** True when the entity comes back from a saved chunk, false when it is new to the level. */
    public boolean loadedFromDisk() { return loadedFromDisk; }
}
