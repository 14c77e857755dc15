// Stand-in of Minecraft 1.21.1's InventoryMenu for running Deep Catch (the player's own menu; no crafting grid).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
    /**
     * No slots are added at all.
     */
    public InventoryMenu(Inventory inv, boolean active, Player owner) { super(null, 0); }
    public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
    public boolean stillValid(Player player) { return true; }
}
