// Stand-in of Minecraft 1.21.1's SimpleContainer for running Deep Catch.
package net.minecraft.world;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;
    public SimpleContainer(int size) { items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }
    public int getContainerSize() { return items.size(); }
    /**
     * An out-of-range slot throws here, where the game returns an empty stack.
     */
    public ItemStack getItem(int slot) { return items.get(slot); }
    public ItemStack removeItem(int slot, int amount) { ItemStack r = items.get(slot).split(amount); setChanged(); return r; }
    public ItemStack removeItemNoUpdate(int slot) { return items.set(slot, ItemStack.EMPTY); }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); if (stack.getCount() > getMaxStackSize(stack)) stack.setCount(getMaxStackSize(stack)); setChanged(); }
    /**
     * Does nothing here; the game notifies listeners.
     */
    public void setChanged() {}
    public void clearContent() { Collections.fill(items, ItemStack.EMPTY); }
}
