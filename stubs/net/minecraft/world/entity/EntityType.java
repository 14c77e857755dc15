// Stand-in of Minecraft 1.21.1's EntityType for running Deep Catch.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = new EntityType<>("player", null);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>("item", null);
    public static final EntityType<FishingHook> FISHING_BOBBER = new EntityType<>("fishing_bobber", null);
    public static final EntityType<WanderingTrader> WANDERING_TRADER = new EntityType<>("wandering_trader", WanderingTrader::new);
    private final String id;
    private final BiFunction<EntityType<T>, Level, T> factory;
    private EntityType(String id, BiFunction<EntityType<T>, Level, T> factory) { this.id = id; this.factory = factory; }
    /**
     * Player, item and bobber types have no factory, so create throws NullPointerException; the
     * game's item type does create an entity.
     */
    public T create(Level level) { return factory.apply(this, level); }
    @Override public String toString() { return "minecraft:" + id; }
}
