package com.example.deepcatch.registry;

import com.example.deepcatch.item.AbyssalLureItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Registrations for the leviathan hunt items.
 */
public class ModHunt {

    // ── Abyssal Lure ─────────────────────────────────────────────────

    public static final DeferredItem<Item> ABYSSAL_LURE = ModItems.REGISTER.register(
            "abyssal_lure",
            () -> new AbyssalLureItem(new Item.Properties()
                    .stacksTo(4)
                    .rarity(Rarity.EPIC)));

    /**
     * Forces this class's static registrations to run.
     */
    public static void init() {}
}
