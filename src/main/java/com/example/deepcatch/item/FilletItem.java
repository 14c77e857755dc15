/*
 * A fillet item bound to a single species id. Its tooltip first shows the stack's stored quality,
 * coloured by grade. It then names the effect that sushi from this species grants, but only when
 * the species has a buff.
 */
package com.example.deepcatch.item;

import com.example.deepcatch.registry.ModDataComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class FilletItem extends Item {
    private final ResourceLocation species;

    public FilletItem(ResourceLocation species, Properties props) {
        super(props);
        this.species = species;
    }

    public ResourceLocation species() { return species; }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tooltip, TooltipFlag flag) {
        // Quality is an optional data component, and stacks without one show no quality line.
        FishQuality q = stack.get(ModDataComponents.FISH_QUALITY.get());
        if (q != null) {
            // The key comes from the serialized name, for example quality.deepcatch.perfect.
            // PERFECT is shown green, DAMAGED red and GOOD yellow.
            tooltip.add(Component.translatable("quality.deepcatch." + q.getSerializedName())
                    .withStyle(q == FishQuality.PERFECT ? ChatFormatting.GREEN
                            : q == FishQuality.DAMAGED ? ChatFormatting.RED : ChatFormatting.YELLOW));
        }
        // Shows which buff sushi made from this fillet gives
        FishBuffs.Buff buff = FishBuffs.forSpecies(species);
        if (buff != null) {
            // The effect's description id is passed as a nested translatable argument, so the
            // effect name gets localised inside the sentence.
            tooltip.add(Component.translatable("tooltip.deepcatch.makes_sushi",
                    Component.translatable(buff.effect().value().getDescriptionId()))
                    .withStyle(ChatFormatting.DARK_AQUA));
        }
        // Called last so that this item's lines appear above anything the base Item adds.
        super.appendHoverText(stack, ctx, tooltip, flag);
    }
}
