// Stand-in of Minecraft 1.21.1's AbstractContainerMenu for running Deep Catch.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; this.containerId = containerId; }
    public MenuType<?> getType() { if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type"); return menuType; }
    protected Slot addSlot(Slot slot) { slot.index = slots.size(); slots.add(slot); return slot; }
    public Slot getSlot(int i) { return slots.get(i); }
    public abstract ItemStack quickMoveStack(Player player, int index);
    public abstract boolean stillValid(Player player);
    /** The block still stands at the access's position and is within the player's reach (4.5 blocks, plus 4). */
    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        // Minecraft adds 4 to player.blockInteractionRange(), so range modifiers count there but
        // not here.
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block) && new AABB(pos).distanceToSqr(player.getEyePosition()) < 8.5 * 8.5, true);
    }
    public boolean clickMenuButton(Player player, int id) { return false; }
    /**
     * Minecraft drops the whole carried stack for a dead or disconnected player instead of putting
     * it back.
     */
    public void removed(Player player) { if (player instanceof ServerPlayer && !carried.isEmpty() && !player.getInventory().add(carried)) player.drop(carried, false); carried = ItemStack.EMPTY; }

    /** PICKUP (button 0 all, 1 one/half) and QUICK_MOVE clicks on a slot. */
    public void clicked(int slotId, int button, ClickType type, Player player) {
        // Clicks outside the menu (-999) are ignored here; Minecraft drops the carried stack.
        if (slotId < 0) return;
        Slot slot = slots.get(slotId);
        ItemStack in = slot.getItem();
        if (type == ClickType.QUICK_MOVE) { for (ItemStack m = quickMoveStack(player, slotId); !m.isEmpty() && ItemStack.isSameItem(slot.getItem(), m); ) m = quickMoveStack(player, slotId); }
        else if (type != ClickType.PICKUP) return;
        else if (in.isEmpty() || ItemStack.isSameItemSameComponents(in, carried)) { if (!carried.isEmpty() && slot.mayPlace(carried)) { int n = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried) - in.getCount()); if (in.isEmpty()) slot.set(carried.split(n)); else { carried.shrink(n); in.grow(n); slot.setChanged(); } } }
        else if (carried.isEmpty()) carried = slot.remove(button == 0 ? in.getCount() : (in.getCount() + 1) / 2);
        else if (slot.mayPlace(carried) && carried.getCount() <= slot.getMaxStackSize(carried)) { slot.set(carried); carried = in; }
    }

    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int step = reverse ? -1 : 1, first = reverse ? end - 1 : start;
        if (stack.isStackable()) for (int i = first; !stack.isEmpty() && i >= start && i < end; i += step) {
            Slot slot = slots.get(i);
            ItemStack t = slot.getItem();
            int n = t.isEmpty() || !ItemStack.isSameItemSameComponents(stack, t) ? 0 : Math.min(stack.getCount(), slot.getMaxStackSize(t) - t.getCount());
            if (n > 0) { stack.shrink(n); t.grow(n); slot.setChanged(); moved = true; }
        }
        if (!stack.isEmpty()) for (int i = first; i >= start && i < end; i += step) {
            Slot slot = slots.get(i);
            if (slot.getItem().isEmpty() && slot.mayPlace(stack)) { slot.set(stack.split(slot.getMaxStackSize(stack))); return true; }
        }
        return moved;
    }
}
