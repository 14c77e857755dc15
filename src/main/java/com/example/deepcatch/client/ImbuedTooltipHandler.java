/*
 * Adds lines to every item tooltip on the client whenever the stack carries an IMBUED_SPECIES id.
 * The first line names the species; a second line with the effect and its level appears only when
 * FishBuffs maps that species to a buff.
 */
package com.example.deepcatch.client;

import com.example.deepcatch.item.FishBuffs;
import com.example.deepcatch.registry.ModDataComponents;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Show an "Imbued" label (and the buff it bestows) on any item carrying
 * the {@link ModDataComponents#IMBUED_SPECIES} component.
 */
@EventBusSubscriber(modid = "deepcatch", value = Dist.CLIENT)
public class ImbuedTooltipHandler {

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        ResourceLocation species =
            stack.get(ModDataComponents.IMBUED_SPECIES.get());
        // Stacks without the component are left untouched.
        if (species == null) return;

        FishBuffs.Buff buff = FishBuffs.forSpecies(species);
        // The species name key is built from the id, so "ns:path" becomes "item.ns.path".
        event.getToolTip().add(
            Component.translatable("tooltip.deepcatch.imbued",
                Component.translatable("item." + species.getNamespace() + "." + species.getPath()))
                .withStyle(ChatFormatting.AQUA));
        if (buff != null) {
            int amp = FishBuffs.infusionAmplifier(species);
            event.getToolTip().add(
                Component.translatable("tooltip.deepcatch.infuses",
                    Component.translatable(buff.effect().value().getDescriptionId()),
                    amp + 1)
                    .withStyle(ChatFormatting.DARK_AQUA));
        }
    }
}
