/*
 * A knife item whose maximum durability and tooltip stats come from its KnifeTier. The tooltip
 * adds strip width and precision window as arguments to grey translatable lines, placed before the
 * base Item's lines.
 */
package com.example.deepcatch.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class KnifeItem extends Item {
    private final KnifeTier tier;

    public KnifeItem(KnifeTier tier, Properties properties) {
        super(properties.durability(tier.durability()));
        this.tier = tier;
    }

    public KnifeTier getTier() {
        return this.tier;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // The raw tier numbers are passed to the translation, so IRON shows 2 here and 6 on the
        // next line.
        tooltip.add(Component.translatable("tooltip.deepcatch.knife.strip_width", this.tier.stripWidth()).withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.translatable("tooltip.deepcatch.knife.precision", this.tier.precisionWindow()).withStyle(ChatFormatting.GRAY));
        super.appendHoverText(stack, context, tooltip, flag);
    }
}
