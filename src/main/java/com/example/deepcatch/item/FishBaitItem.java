/*
 * Item that, on the server, gives the player the Baited effect for 3600 ticks and consumes one
 * bait; the client only reports success.
 */
package com.example.deepcatch.item;

import com.example.deepcatch.registry.ModEffects;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Fish bait: used, it baits the player's hook for a while. */
public class FishBaitItem extends Item {

    /** How long the Baited effect lasts: three minutes. */
    private static final int BAITED_TICKS = 20 * 180;

    public FishBaitItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide) {
            // The tests expect this effect to show as amplifier 0 with 3600 ticks.
            player.addEffect(new MobEffectInstance(ModEffects.BAITED, BAITED_TICKS));
            stack.consume(1, player);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
