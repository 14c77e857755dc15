// Stand-in of Minecraft 1.21.1's ItemEntity for running Deep Catch.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
    private ItemStack item;
    /**
     * Gives no initial random motion, unlike the game's constructor.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) { super(EntityType.ITEM, level); setPos(x, y, z); this.item = item; }
    public ItemStack getItem() { return item; }
    @Override public String toString() { return super.toString() + " [" + item + "]"; }
}
