/*
 * Adds the fish bait item, which stacks to 16, to the shared item register. Calling init() only
 * loads the class so that entry gets added.
 */
package com.example.deepcatch.registry;

import com.example.deepcatch.item.FishBaitItem;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;

public class ModBaitItems {
    public static final DeferredItem<Item> FISH_BAIT = ModItems.REGISTER.register("fish_bait",
            () -> new FishBaitItem(new Item.Properties().stacksTo(16)));

    public static void init() {}
}
