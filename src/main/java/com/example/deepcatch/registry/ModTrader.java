package com.example.deepcatch.registry;

import com.example.deepcatch.item.ConchItem;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Registrations for the fishmonger trader's conch.
 */
public class ModTrader {

    /**
     * Tag name used to mark the fishmonger trader.
     */
    public static final String CONCH_TRADER_TAG = "deepcatch_fishmonger";

    // ── Conch ─────────────────────────────────────────────────────────

    public static final DeferredItem<Item> CONCH = ModItems.REGISTER.register(
            "conch",
            () -> new ConchItem(new Item.Properties().stacksTo(1)));

    /**
     * Forces this class's static registrations to run.
     */
    public static void init() {}
}
