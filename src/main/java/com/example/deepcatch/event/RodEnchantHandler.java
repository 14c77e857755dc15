/*
 * When a player crafts an item that has a rod tier and no enchantments, builds a new enchantment
 * set from that tier's Luck of the Sea and Lure levels. It then writes that set onto the crafted
 * stack the event passes in.
 */
package com.example.deepcatch.event;

import com.example.deepcatch.item.DeepCatchRodItem;
import com.example.deepcatch.item.RodTier;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Auto-applies the rod's tier enchantments (Luck of the Sea + Lure) when a rod
 * is crafted, unless the crafted rod already carries enchantments.
 */
@EventBusSubscriber(modid = "deepcatch")
public class RodEnchantHandler {

    @SubscribeEvent
    public static void onCrafted(PlayerEvent.ItemCraftedEvent event) {
        ItemStack result = event.getCrafting();
        RodTier tier = DeepCatchRodItem.tierOf(result);
        if (tier == null) return;                       // not one of ours
        // Any enchantment already on the result leaves the stack as it is.
        if (!result.getEnchantments().isEmpty()) return; // don't overwrite anything

        // Enchantments are looked up through the crafting player's level registries; lookupOrThrow
        // and getOrThrow throw if an entry is absent.
        HolderLookup.RegistryLookup<Enchantment> lookup =
                event.getEntity().level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

        ItemEnchantments.Mutable ench = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        // A level of zero or less skips that enchantment, e.g. luckOfTheSea 2 with lure 0 yields
        // only Luck of the Sea II.
        if (tier.luckOfTheSea > 0)
            ench.set(lookup.getOrThrow(Enchantments.LUCK_OF_THE_SEA), tier.luckOfTheSea);
        if (tier.lure > 0)
            ench.set(lookup.getOrThrow(Enchantments.LURE), tier.lure);

        // Replaces the stack's enchantments component with the built set.
        result.set(DataComponents.ENCHANTMENTS, ench.toImmutable());
    }
}
