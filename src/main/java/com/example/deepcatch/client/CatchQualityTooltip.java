package com.example.deepcatch.client;

import com.example.deepcatch.DeepCatchMod;
import com.example.deepcatch.registry.ModDataComponents;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

/**
 * Adds a line to items showing whether they were landed pristine or
 * merely good quality. Only items that carry the pristine component get
 * a line; others render unchanged.
 */
@EventBusSubscriber(modid = DeepCatchMod.MODID, value = Dist.CLIENT)
public class CatchQualityTooltip {

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        ItemStack stack = event.getItemStack();
        // Boxed Boolean so an absent component (null) can be told apart from false.
        Boolean pristine = stack.get(ModDataComponents.PRISTINE.get());
        // No component means no tooltip line. False still gets the "good" line.
        if (pristine == null) return;
        if (pristine) {
            event.getToolTip().add(
                    Component.translatable("catch.deepcatch.pristine")
                            .withStyle(ChatFormatting.GREEN, ChatFormatting.BOLD));
        } else {
            event.getToolTip().add(Component.translatable("catch.deepcatch.good").withStyle(ChatFormatting.GRAY));
        }
    }
}
