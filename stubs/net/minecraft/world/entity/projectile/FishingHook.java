// Stand-in of Minecraft 1.21.1's FishingHook for running Deep Catch.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class FishingHook extends Entity {
    private final Player owner;
    /**
     * Ignores luck, lureSpeed and any placement at the player.
     */
    public FishingHook(Player player, Level level, int luck, int lureSpeed) { super(EntityType.FISHING_BOBBER, level); owner = player; player.fishing = this; }
    public Player getPlayerOwner() { return owner; }
    @Override public void discard() { super.discard(); if (owner.fishing == this) owner.fishing = null; }
}
