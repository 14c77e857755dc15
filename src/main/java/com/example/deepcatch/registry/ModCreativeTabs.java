/*
 * Builds the mod's single creative tab, titled from the itemGroup.deepcatch translation key, with
 * the ferox trout as its icon.
 */
package com.example.deepcatch.registry;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> REGISTER =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "deepcatch");

    public static final Supplier<CreativeModeTab> MAIN = REGISTER.register("main",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.deepcatch"))
                    .icon(() -> new ItemStack(ModItems.FEROX_TROUT.get()))
                    .displayItems((params, output) -> {
                        // Lists every entry of ModItems.REGISTER, so rods, bait and other items
                        // that other classes add to that register appear too. Items in
                        // ModLeviathan.ITEMS belong to another register and are not listed.
                        ModItems.REGISTER.getEntries().forEach(entry ->
                                output.accept(entry.get()));
                    })
                    .build());
}
