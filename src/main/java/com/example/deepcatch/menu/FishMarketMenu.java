/*
 * Selling menu made of six input slots in a container local to the menu, followed by the player's
 * inventory. The screen reads currentPayout and hasUnsellableItem, and button 0 runs
 * clickMenuButton, which pays emeralds at FishPricing rates for each buyable stack. Items still in
 * the input go back to the player when the menu closes, because the container is kept nowhere
 * else.
 */
package com.example.deepcatch.menu;

import com.example.deepcatch.registry.ModBlocks;
import com.example.deepcatch.registry.ModMenus;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Fish market slots:
 *   0–5 — catches to sell (one row left of the payout figure)
 * Button id 0 sells every buyable stack for emeralds and leaves the rest.
 */
public class FishMarketMenu extends AbstractContainerMenu {

    public static final int INPUT_SLOTS = 6;

    /**
     * Exists only as long as the menu does; removed empties it.
     */
    private final Container input = new SimpleContainer(INPUT_SLOTS);
    private final ContainerLevelAccess access;

    /**
     * With NULL access, the stillValid range check has no block to test and passes.
     */
    public FishMarketMenu(int id, Inventory inv) { this(id, inv, ContainerLevelAccess.NULL); }

    public FishMarketMenu(int id, Inventory inv, ContainerLevelAccess access) {
        super(ModMenus.FISH_MARKET.get(), id);
        this.access = access;

        // Menu indices 0–5 form the input row at x 17, 35 … 107.
        for (int i = 0; i < INPUT_SLOTS; i++)
            addSlot(new Slot(input, i, 17 + i * 18, 26));

        // Menu indices 6–32 map to inventory slots 9–35, and indices 33–41 map to hotbar slots
        // 0–8.
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                addSlot(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; col++)
            addSlot(new Slot(inv, col, 8 + col * 18, 142));
    }

    /** Emeralds the current input would fetch. */
    public int currentPayout() {
        int total = 0;
        for (int i = 0; i < INPUT_SLOTS; i++) {
            ItemStack s = input.getItem(i);
            // Example: four fish with a unit value of 3 add 12 to the total.
            total += FishPricing.unitValue(s) * s.getCount();
        }
        return total;
    }

    /** True while an item the market won't buy sits in the input. */
    public boolean hasUnsellableItem() {
        for (int i = 0; i < INPUT_SLOTS; i++) {
            ItemStack s = input.getItem(i);
            if (!s.isEmpty() && !FishPricing.isBuyable(s)) return true;
        }
        return false;
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        if (id != 0) return false;
        int payout = currentPayout();
        // Nothing is taken when the input would fetch no emeralds.
        if (payout <= 0) return false;

        for (int i = 0; i < INPUT_SLOTS; i++) {
            // Stacks the market won't buy stay in their slots.
            if (FishPricing.isBuyable(input.getItem(i))) input.setItem(i, ItemStack.EMPTY);
        }
        while (payout > 0) {
            // Paid in stacks of at most 64: a payout of 150 becomes 64, 64 and 22.
            ItemStack emeralds = new ItemStack(Items.EMERALD, Math.min(payout, 64));
            payout -= emeralds.getCount();
            if (!player.getInventory().add(emeralds)) player.drop(emeralds, false);
        }
        return true;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Only the server hands items back, so the client's copy of the menu never duplicates
        // them.
        if (player.level().isClientSide) return;
        for (int i = 0; i < INPUT_SLOTS; i++) {
            ItemStack s = input.removeItemNoUpdate(i);
            if (!s.isEmpty() && !player.getInventory().add(s)) player.drop(s, false);
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        ItemStack result = ItemStack.EMPTY;
        Slot slot = this.slots.get(index);
        if (slot != null && slot.hasItem()) {
            ItemStack stack = slot.getItem();
            result = stack.copy();
            if (index < INPUT_SLOTS) {
                // A stack from the input goes to the player inventory, filled from the hotbar end.
                // If nothing can move, EMPTY is returned so the shift-click stops.
                if (!moveItemStackTo(stack, INPUT_SLOTS, this.slots.size(), true)) return ItemStack.EMPTY;
            } else if (!moveItemStackTo(stack, 0, INPUT_SLOTS, false)) {
                return ItemStack.EMPTY;
            }
            // An emptied slot is cleared; a partly moved stack just marks the slot as changed.
            if (stack.isEmpty()) slot.set(ItemStack.EMPTY); else slot.setChanged();
        }
        return result;
    }

    @Override
    public boolean stillValid(Player player) { return stillValid(access, player, ModBlocks.FISH_MARKET.get()); }
}
