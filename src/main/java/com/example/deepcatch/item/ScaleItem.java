/*
 * A scale item tied to one species. When that species has a buff, the tooltip names the effect and
 * the level that an infusion would give.
 */
package com.example.deepcatch.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class ScaleItem extends Item {
    private final ResourceLocation species;

    public ScaleItem(ResourceLocation species, Properties props) {
        super(props);
        this.species = species;
    }

    public ResourceLocation species() { return species; }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tooltip, TooltipFlag flag) {
        FishBuffs.Buff buff = FishBuffs.forSpecies(species);
        if (buff != null) {
            // The amplifier is zero-based, so one is added for display: amplifier 0 shows as level
            // 1, and an EPIC species with base amplifier 1 shows as level 3.
            int amp = FishBuffs.infusionAmplifier(species);
            tooltip.add(Component.translatable("tooltip.deepcatch.infuses",
                    Component.translatable(buff.effect().value().getDescriptionId()),
                    amp + 1).withStyle(ChatFormatting.AQUA));
        }
        // Called last so that this item's line comes before anything the base Item adds.
        super.appendHoverText(stack, ctx, tooltip, flag);
    }
}
