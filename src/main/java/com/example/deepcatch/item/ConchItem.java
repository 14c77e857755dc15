/*
 * Item that, on the server, spawns a wandering trader next to the player, tags it as called by a
 * conch and puts the conch on cooldown; the conch itself is not used up.
 */
package com.example.deepcatch.item;

import com.example.deepcatch.registry.ModTrader;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Conch: blown, it calls the fishmonger, then rests for a while. */
public class ConchItem extends Item {

    /** Cooldown after a call: five minutes. */
    private static final int COOLDOWN_TICKS = 20 * 300;

    public ConchItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (!level.isClientSide) {
            WanderingTrader trader = EntityType.WANDERING_TRADER.create(level);
            // Placed 1.5 blocks along +X from the player, turned half a turn from the player's
            // yaw, with level pitch.
            trader.moveTo(player.getX() + 1.5, player.getY(), player.getZ(), player.getYRot() + 180f, 0f);
            // The tag from ModTrader marks this trader as one called by a conch.
            trader.addTag(ModTrader.CONCH_TRADER_TAG);
            level.addFreshEntity(trader);
            // Blocks further use of this item by the player for 6000 ticks.
            player.getCooldowns().addCooldown(this, COOLDOWN_TICKS);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
