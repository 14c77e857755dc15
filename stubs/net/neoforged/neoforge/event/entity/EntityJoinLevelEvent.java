// Stand-in of NeoForge 21.1's EntityJoinLevelEvent for running Deep Catch.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;
import net.neoforged.bus.api.*;

public class EntityJoinLevelEvent extends EntityEvent implements ICancellableEvent {
    private final Level level;
    public EntityJoinLevelEvent(Entity entity, Level level) { super(entity); this.level = level; }
    public Level getLevel() { return level; }
}
