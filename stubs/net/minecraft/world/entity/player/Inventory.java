// Stand-in of Minecraft 1.21.1's Inventory for running Deep Catch.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    /** 0-35 main (0-8 hotbar), 36-39 armour (feet..head), 40 offhand, like the real slot numbers. */
    private final List<ItemStack> all = new ArrayList<>(Collections.nCopies(41, ItemStack.EMPTY));
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }
    public int getContainerSize() { return 41; }
    public ItemStack getItem(int i) { return i >= 0 && i < 41 ? all.get(i) : ItemStack.EMPTY; }
    /**
     * An index above 40 throws here; Minecraft's Inventory ignores it.
     */
    public void setItem(int i, ItemStack s) { all.set(i, s); }
    public ItemStack removeItem(int i, int n) { return getItem(i).split(n); }
    public ItemStack removeItemNoUpdate(int i) { return all.set(i, ItemStack.EMPTY); }
    /**
     * Empty here; Minecraft's Inventory counts each change.
     */
    public void setChanged() {}
    public void clearContent() { Collections.fill(all, ItemStack.EMPTY); }
    public int getFreeSlot() { for (int i = 0; i < 36; i++) if (all.get(i).isEmpty()) return i; return -1; }
    private boolean hasSpace(int i, ItemStack s) { ItemStack t = all.get(i); return !t.isEmpty() && ItemStack.isSameItemSameComponents(t, s) && t.getCount() < getMaxStackSize(t); }
    public int getSlotWithRemainingSpace(ItemStack s) {
        if (hasSpace(selected, s)) return selected;
        if (hasSpace(40, s)) return 40;
        for (int i = 0; i < 36; i++) if (hasSpace(i, s)) return i;
        return -1;
    }
    public boolean add(ItemStack s) {
        if (s.isEmpty()) return false;
        int before;
        do {
            before = s.getCount();
            int i = getSlotWithRemainingSpace(s);
            if (i < 0) i = getFreeSlot();
            if (i < 0) break;
            ItemStack t = all.get(i);
            int n = Math.min(before, getMaxStackSize(s) - t.getCount());
            if (t.isEmpty()) all.set(i, s.copyWithCount(n)); else t.grow(n);
            s.shrink(n);
        } while (!s.isEmpty() && s.getCount() < before);
        // There is no creative case: Minecraft empties a stack that found no room and returns true
        // for a player with infinite materials.
        return s.getCount() < before;
    }
}
