/*
 * Runs a four-slot infusion basin where gear, scales and an optional catalyst become, on button 0,
 * a copy of the gear stamped with the scales' species, placed in the output slot. infuseStatus
 * decides readiness, canInfuse wraps it, and clickMenuButton re-checks it before consuming
 * anything, so the screen and the action apply one rule set. The 36 player inventory slots follow
 * the four basin slots, and quickMoveStack's index ranges depend on that order. removed() empties
 * the private container back to the player on the server.
 */
package com.example.deepcatch.menu;

import com.example.deepcatch.item.InfusionTier;
import com.example.deepcatch.item.ScaleItem;
import com.example.deepcatch.registry.ModBlocks;
import com.example.deepcatch.registry.ModDataComponents;
import com.example.deepcatch.registry.ModItems;
import com.example.deepcatch.registry.ModMenus;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;

/**
 * Infusion basin slots:
 *   0 — gear input (armor or tool)
 *   1 — scale input (want 4)
 *   2 — catalyst (abyssal pearl, needed for some species)
 *   3 — output (receives the result)
 */
public class InfusionBasinMenu extends AbstractContainerMenu {

    public static final int SLOT_GEAR = 0;
    public static final int SLOT_SCALES = 1;
    public static final int SLOT_CATALYST = 2;
    public static final int SLOT_OUTPUT = 3;

    /**
     * This is both the minimum scale count infuseStatus accepts and the number of scales removed
     * per infusion.
     */
    public static final int SCALES_REQUIRED = 4;

    /**
     * The contents are held only for the life of this menu, and removed() hands them back.
     */
    private final Container container = new SimpleContainer(4);
    private final ContainerLevelAccess access;

    /**
     * This overload passes ContainerLevelAccess.NULL, so the menu carries no world position.
     */
    public InfusionBasinMenu(int id, Inventory inv) { this(id, inv, ContainerLevelAccess.NULL); }

    public InfusionBasinMenu(int id, Inventory inv, ContainerLevelAccess access) {
        super(ModMenus.INFUSION_BASIN.get(), id);
        this.access = access;

        addSlot(new Slot(container, SLOT_GEAR, 34, 30) {
            @Override public boolean mayPlace(ItemStack s) { return isGear(s); }
            // The gear slot holds a single item, so exactly one piece is copied into the result.
            @Override public int getMaxStackSize() { return 1; }
        });
        addSlot(new Slot(container, SLOT_SCALES, 62, 30) {
            @Override public boolean mayPlace(ItemStack s) { return s.getItem() instanceof ScaleItem; }
        });
        addSlot(new Slot(container, SLOT_CATALYST, 90, 30) {
            @Override public boolean mayPlace(ItemStack s) { return s.is(ModItems.ABYSSAL_PEARL.get()); }
        });
        addSlot(new Slot(container, SLOT_OUTPUT, 134, 30) {
            @Override public boolean mayPlace(ItemStack s) { return false; }
        });

        // Inventory indices 9 to 35 are the three main rows and 0 to 8 the hotbar, which become
        // menu slots 4 to 39 in that order.
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                addSlot(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 118 + row * 18));
        for (int col = 0; col < 9; col++)
            addSlot(new Slot(inv, col, 8 + col * 18, 176));
    }

    public static boolean isGear(ItemStack s) {
        // Anything that is neither an ArmorItem nor a TieredItem is refused by the gear slot and
        // reported as no gear only if the slot is empty.
        return s.getItem() instanceof ArmorItem || s.getItem() instanceof TieredItem;
    }

    /** The gear being upgraded (for the screen). */
    public ItemStack getGear() { return container.getItem(SLOT_GEAR); }
    public ItemStack getScales() { return container.getItem(SLOT_SCALES); }
    public ItemStack getCatalyst() { return container.getItem(SLOT_CATALYST); }

    public enum Status { OK, NO_GEAR, NO_SCALES, NEED_MORE_SCALES, NEED_CATALYST, OUTPUT_FULL }

    /** Checks the inputs and returns the specific reason so the screen
     *  can tell the player which requirement is still outstanding. */
    public Status infuseStatus() {
        ItemStack gear = container.getItem(SLOT_GEAR);
        ItemStack scales = container.getItem(SLOT_SCALES);

        // The checks run in a fixed order and the first failure is returned, so an occupied output
        // is reported even when every input is missing.
        if (!container.getItem(SLOT_OUTPUT).isEmpty()) return Status.OUTPUT_FULL;
        if (gear.isEmpty()) return Status.NO_GEAR;
        // An empty stack also fails this test. The binding supplies the species for the catalyst
        // check below.
        if (!(scales.getItem() instanceof ScaleItem scaleItem)) return Status.NO_SCALES;
        if (scales.getCount() < SCALES_REQUIRED) return Status.NEED_MORE_SCALES;

        ResourceLocation species = scaleItem.species();
        // A pearl is demanded only for species that InfusionTier marks. Otherwise, the catalyst
        // slot's contents do not matter.
        if (InfusionTier.requiresCatalyst(species) && !container.getItem(SLOT_CATALYST).is(ModItems.ABYSSAL_PEARL.get())) {
            return Status.NEED_CATALYST;
        }
        return Status.OK;
    }

    public boolean canInfuse() { return infuseStatus() == Status.OK; }

    /**
     * Button id 0: consume inputs, stamp IMBUED_SPECIES onto the gear, and drop
     * the result into slot 3.
     */
    @Override
    public boolean clickMenuButton(Player player, int id) {
        if (id != 0) return false;
        // The whole check is repeated here, so a click while inputs are incomplete or the output
        // is occupied does nothing.
        if (!canInfuse()) return false;

        ItemStack gear = container.getItem(SLOT_GEAR);
        ItemStack scales = container.getItem(SLOT_SCALES);
        // This is re-matched only to bind scaleItem, since canInfuse has already established it.
        if (!(scales.getItem() instanceof ScaleItem scaleItem)) return false;
        ResourceLocation species = scaleItem.species();

        // The copy keeps the gear's existing components, and IMBUED_SPECIES then overwrites any
        // earlier species.
        ItemStack result = gear.copy();
        result.set(ModDataComponents.IMBUED_SPECIES.get(), species);

        container.setItem(SLOT_GEAR, ItemStack.EMPTY);
        // This shrinks the live stack in place; with 6 scales in the slot, 2 remain after
        // infusing.
        scales.shrink(SCALES_REQUIRED);

        // One pearl is consumed under exactly the same condition that required it.
        if (InfusionTier.requiresCatalyst(species)) {
            container.getItem(SLOT_CATALYST).shrink(1);
        }

        container.setItem(SLOT_OUTPUT, result);
        return true;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // The return runs only on the server. Each leftover stack, output included, goes into the
        // player's inventory or is dropped when it does not fit.
        if (player.level().isClientSide) return;
        for (int i = 0; i < 4; i++) {
            ItemStack s = container.removeItemNoUpdate(i);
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
            // Basin slots 0 to 3 move into the player slots, filling from the last one first.
            // Player items try slots 0 to 2 only, because the end index SLOT_OUTPUT is exclusive.
            if (index < 4) {
                if (!moveItemStackTo(stack, 4, this.slots.size(), true)) return ItemStack.EMPTY;
            } else if (!moveItemStackTo(stack, SLOT_GEAR, SLOT_OUTPUT, false)) {
                return ItemStack.EMPTY;
            }
            // An emptied source slot is cleared explicitly; a partly moved stack is just marked
            // changed.
            if (stack.isEmpty()) slot.set(ItemStack.EMPTY); else slot.setChanged();
        }
        return result;
    }

    @Override
    public boolean stillValid(Player player) { return stillValid(access, player, ModBlocks.INFUSION_BASIN.get()); }
}
