/*
 * Edible sushi tied to one species. Eating it on the server applies the species' buff for a
 * duration scaled by the stack's quality. The tooltip shows that effect with its length in
 * seconds, followed by the quality grade. Both the effect and the tooltip get their duration from
 * durationTicks, so the two always agree.
 */
package com.example.deepcatch.item;

import com.example.deepcatch.registry.ModDataComponents;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SushiItem extends Item {
    /**
     * The duration in seconds before the quality multiplier is applied.
     */
    private static final int BASE_SECONDS = 60;
    private final ResourceLocation species;

    public SushiItem(ResourceLocation species, Properties props) {
        super(props);
        this.species = species;
    }

    public ResourceLocation species() { return species; }

    /** Returns the effect duration in ticks, scaled by quality (PERFECT=2x, GOOD=1x, DAMAGED=0.4x). */
    public static int durationTicks(ItemStack stack) {
        // Stacks with no quality component count as GOOD, which is a multiplier of 1.
        FishQuality q = stack.getOrDefault(ModDataComponents.FISH_QUALITY.get(), FishQuality.GOOD);
        // Seconds times 20 ticks times the multiplier, truncated to an int. PERFECT gives 2400
        // ticks (120 s), GOOD 1200 (60 s) and DAMAGED 480 (24 s).
        return (int) (BASE_SECONDS * 20 * q.valueMultiplier());
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        // The effect is added only on the server. On the client the call goes straight to the base
        // behaviour.
        if (!level.isClientSide) {
            FishBuffs.Buff buff = FishBuffs.forSpecies(species);
            if (buff != null) {
                // Uses the buff's own amplifier, so lantern_maw sushi grants damage boost at level
                // II.
                entity.addEffect(new MobEffectInstance(buff.effect(), durationTicks(stack), buff.amplifier()));
            }
        }
        // The base Item handles eating and returns the stack left in hand.
        return super.finishUsingItem(stack, level, entity);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext ctx, List<Component> tooltip, TooltipFlag flag) {
        FishBuffs.Buff buff = FishBuffs.forSpecies(species);
        if (buff != null) {
            tooltip.add(Component.translatable("tooltip.deepcatch.sushi_effect",
                    Component.translatable(buff.effect().value().getDescriptionId()),
                    durationTicks(stack) / 20).withStyle(ChatFormatting.BLUE));
        }
        FishQuality q = stack.get(ModDataComponents.FISH_QUALITY.get());
        if (q != null) {
            tooltip.add(Component.translatable("quality.deepcatch." + q.getSerializedName())
                    .withStyle(q == FishQuality.PERFECT ? ChatFormatting.GREEN
                            : q == FishQuality.DAMAGED ? ChatFormatting.RED : ChatFormatting.YELLOW));
        }
        super.appendHoverText(stack, ctx, tooltip, flag);
    }
}
