/*
 * Adds four fishing rod items, one per RodTier, to the shared ModItems register, each with default
 * item properties.
 */
package com.example.deepcatch.registry;

import com.example.deepcatch.item.DeepCatchRodItem;
import com.example.deepcatch.item.RodTier;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

/**
 * Registrations for Deep Catch fishing rod tiers.
 */
public class ModRods {

    public static final DeferredItem<Item> REINFORCED_ROD = ModItems.REGISTER.register(
            "reinforced_rod",
            () -> new DeepCatchRodItem(RodTier.REINFORCED, new Item.Properties()));

    public static final DeferredItem<Item> ANGLERS_ROD = ModItems.REGISTER.register(
            "anglers_rod",
            () -> new DeepCatchRodItem(RodTier.ANGLERS, new Item.Properties()));

    public static final DeferredItem<Item> MASTER_ROD = ModItems.REGISTER.register(
            "master_rod",
            () -> new DeepCatchRodItem(RodTier.MASTER, new Item.Properties()));

    public static final DeferredItem<Item> ABYSSAL_ROD = ModItems.REGISTER.register(
            "abyssal_rod",
            () -> new DeepCatchRodItem(RodTier.ABYSSAL, new Item.Properties()));

    /**
     * Empty. Calling it loads the class so its static fields add the rods to ModItems.REGISTER,
     * which must happen before the item registry event fires; the creative tab then lists them.
     */
    public static void init() {}
}
