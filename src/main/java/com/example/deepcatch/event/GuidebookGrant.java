package com.example.deepcatch.event;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Hands the player a Patchouli guidebook on their FIRST login into this world
 * (flag lives in the player's persisted data). Uses optional lookups — if
 * Patchouli/the book is missing, no book is given.
 *
 * The book stack is a patchouli:guide_book stamped with the patchouli:book
 * data component pointing at deepcatch:guide.
 */
@EventBusSubscriber(modid = "deepcatch")
public class GuidebookGrant {

    /**
     * Key inside the PlayerPersisted tag, which NeoForge carries across death.
     */
    private static final String FLAG = "deepcatch_got_guide";

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        CompoundTag data = player.getPersistentData();
        CompoundTag persist = data.getCompound("PlayerPersisted");
        if (persist.getBoolean(FLAG)) return; // only on first-ever login

        ItemStack book = makeGuide();
        // A full inventory drops the book at the player's feet instead.
        if (!book.isEmpty() && !player.getInventory().add(book)) {
            player.drop(book, false);
        }

        // mark as granted regardless (so a missing book does not retry forever)
        persist.putBoolean(FLAG, true);
        // Without this put, a freshly made tag is lost and the book is given again each login.
        data.put("PlayerPersisted", persist);
    }

    /**
     * Builds a patchouli:guide_book stamped as deepcatch:guide via the
     * patchouli:book data component. Returns EMPTY if the book item is
     * unavailable — call sites must treat that as "no guide".
     */
    private static ItemStack makeGuide() {
        // An optional lookup, so a world without Patchouli simply gets no book.
        Item item = BuiltInRegistries.ITEM.getOptional(
                        ResourceLocation.fromNamespaceAndPath("patchouli", "guide_book"))
                .orElse(null);
        if (item == null) return ItemStack.EMPTY;

        ItemStack stack = new ItemStack(item);
        // Without the component type, the plain guide book is given unstamped.
        DataComponentType<ResourceLocation> type = findBookComponent();
        if (type != null) {
            stack.set(type, ResourceLocation.fromNamespaceAndPath("deepcatch", "guide"));
        }
        return stack;
    }

    /** The book-identity component type, or null if it is not registered. */
    @SuppressWarnings("unchecked")
    private static DataComponentType<ResourceLocation> findBookComponent() {
        // Unchecked cast: assumes the component stores a ResourceLocation.
        return (DataComponentType<ResourceLocation>) BuiltInRegistries.DATA_COMPONENT_TYPE.get(
                ResourceLocation.fromNamespaceAndPath("patchouli", "book"));
    }
}
