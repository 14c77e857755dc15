/*
 * Runs a five-slot sushi mat that rolls one dried kelp, one rice, one avocado and one protein into
 * two sushi. buildResult derives the output from the protein alone without touching any slot.
 * canRoll combines the input checks with that result and an output room check, and clickMenuButton
 * consumes the inputs and places the result. Thirty-six player inventory slots follow the five mat
 * slots, and removed() returns whatever is left when the menu closes on the server.
 */
package com.example.deepcatch.menu;

import com.example.deepcatch.item.FilletItem;
import com.example.deepcatch.item.FishQuality;
import com.example.deepcatch.item.SushiItem;
import com.example.deepcatch.registry.ModBlocks;
import com.example.deepcatch.registry.ModDataComponents;
import com.example.deepcatch.registry.ModItems;
import com.example.deepcatch.registry.ModMenus;

import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Sushi Mat slots:
 *   0 — dried kelp (nori) input
 *   1 — rice input
 *   2 — avocado input
 *   3 — protein input (accepts either a fillet or a shrimp)
 *   4 — output (receives 2× the rolled sushi on success)
 */
public class SushiMatMenu extends AbstractContainerMenu {

    public static final int SLOT_NORI = 0;
    public static final int SLOT_RICE = 1;
    public static final int SLOT_AVOCADO = 2;
    public static final int SLOT_PROTEIN = 3;
    public static final int SLOT_OUTPUT = 4;

    /**
     * The contents exist only as long as this menu does, and removed() returns them to the player.
     */
    private final Container container = new SimpleContainer(5);
    private final ContainerLevelAccess access;

    public SushiMatMenu(int id, Inventory inv) { this(id, inv, ContainerLevelAccess.NULL); }

    public SushiMatMenu(int id, Inventory inv, ContainerLevelAccess access) {
        super(ModMenus.SUSHI_MAT.get(), id);
        this.access = access;

        addSlot(new Slot(container, SLOT_NORI, 26, 26) {
            @Override public boolean mayPlace(ItemStack s) { return s.is(Items.DRIED_KELP); }
        });
        addSlot(new Slot(container, SLOT_RICE, 46, 26) {
            @Override public boolean mayPlace(ItemStack s) { return s.is(ModItems.RICE.get()); }
        });
        addSlot(new Slot(container, SLOT_AVOCADO, 66, 26) {
            @Override public boolean mayPlace(ItemStack s) { return s.is(ModItems.AVOCADO.get()); }
        });
        addSlot(new Slot(container, SLOT_PROTEIN, 86, 26) {
            @Override public boolean mayPlace(ItemStack s) {
                // Any item in the fillets tag may be placed, but buildResult only turns FilletItem
                // instances with a sushi entry into a result.
                return s.is(ModItems.FILLETS_TAG) || s.is(ModItems.SHRIMP.get());
            }
        });
        addSlot(new Slot(container, SLOT_OUTPUT, 134, 26) {
            @Override public boolean mayPlace(ItemStack s) { return false; }
        });

        // Player slots become menu indices 5 to 40, and quickMoveStack relies on the mat slots
        // coming first.
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                addSlot(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 98 + row * 18));
        for (int col = 0; col < 9; col++)
            addSlot(new Slot(inv, col, 8 + col * 18, 156));
    }

    public boolean canRoll() {
        if (container.getItem(SLOT_NORI).isEmpty()) return false;
        if (container.getItem(SLOT_RICE).isEmpty()) return false;
        if (container.getItem(SLOT_AVOCADO).isEmpty()) return false;
        if (container.getItem(SLOT_PROTEIN).isEmpty()) return false;
        // The room check counts only the stack size: with 62 already in the output, 62 + 2 = 64
        // passes, and 63 fails. Whether the items match is settled later in clickMenuButton.
        return buildResult().map(r -> container.getItem(SLOT_OUTPUT).getCount() + 2 <= 64).orElse(false);
    }

    /** Protein currently in slot 3, or empty — for the screen to pick preview icons. */
    public ItemStack getProtein() { return container.getItem(SLOT_PROTEIN); }

    /** Builds the result without mutating inputs — lets the screen show a
     *  preview and canRoll() check the 64-stack cap. */
    public Optional<ItemStack> buildResult() {
        ItemStack protein = container.getItem(SLOT_PROTEIN);
        if (protein.isEmpty()) return Optional.empty();

        if (protein.getItem() instanceof FilletItem fillet) {
            // Sushi is looked up by the fillet's species, and a species with no entry yields no
            // result, which makes canRoll false.
            DeferredItem<SushiItem> sushi = ModItems.SUSHI.get(fillet.species());
            if (sushi == null) return Optional.empty();
            ItemStack result = new ItemStack(sushi.get(), 2);
            // Quality is copied only when the fillet carries one, so two fillets of different
            // quality produce stacks that do not merge.
            FishQuality quality = protein.get(ModDataComponents.FISH_QUALITY.get());
            if (quality != null) result.set(ModDataComponents.FISH_QUALITY.get(), quality);
            return Optional.of(result);
        }
        // Shrimp always give a shrimp roll with no quality set here.
        if (protein.is(ModItems.SHRIMP.get())) {
            return Optional.of(new ItemStack(ModItems.SHRIMP_ROLL.get(), 2));
        }
        return Optional.empty();
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        if (id != 0) return false;
        if (!canRoll()) return false;

        // buildResult runs again, giving a fresh stack that can be placed straight into the
        // output.
        ItemStack result = buildResult().orElse(ItemStack.EMPTY);
        if (result.isEmpty()) return false;

        // One of each input is removed per roll, however large the stacks are.
        container.removeItem(SLOT_NORI, 1);
        container.removeItem(SLOT_RICE, 1);
        container.removeItem(SLOT_AVOCADO, 1);
        container.removeItem(SLOT_PROTEIN, 1);

        ItemStack out = container.getItem(SLOT_OUTPUT);
        // There are three cases. An empty output takes the new stack, and a stack with the same
        // item and components, and so the same quality, grows by 2. A different stack stays put,
        // and the result goes to the player's inventory, or is dropped when it does not fit.
        if (out.isEmpty()) {
            container.setItem(SLOT_OUTPUT, result);
        } else if (ItemStack.isSameItemSameComponents(out, result)) {
            out.grow(2);
        } else if (!player.getInventory().add(result)) {
            player.drop(result, false);
        }
        return true;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        if (player.level().isClientSide) return;
        // The output slot is included, so finished sushi also goes back to the player.
        for (int i = 0; i < 5; i++) {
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
            // Mat slots 0 to 4, including the output, move into player slots starting from the
            // last. Player items try mat slots 0 to 3, where each slot's mayPlace admits only its
            // own ingredient.
            if (index < 5) {
                if (!moveItemStackTo(stack, 5, this.slots.size(), true)) return ItemStack.EMPTY;
            } else if (!moveItemStackTo(stack, SLOT_NORI, SLOT_OUTPUT, false)) {
                return ItemStack.EMPTY;
            }
            if (stack.isEmpty()) slot.set(ItemStack.EMPTY); else slot.setChanged();
        }
        return result;
    }

    @Override
    public boolean stillValid(Player player) { return stillValid(access, player, ModBlocks.SUSHI_MAT.get()); }
}
