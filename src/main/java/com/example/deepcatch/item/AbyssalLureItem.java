/*
 * Item that, when used while looking at water, passes the level, the player and the water position
 * to AncientHuntManager.prime on the server and uses up one lure.
 */
package com.example.deepcatch.item;

import com.example.deepcatch.event.AncientHuntManager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/** Abyssal Lure: used on water, it primes the Leviathan's hunt. */
public class AbyssalLureItem extends Item {

    public AbyssalLureItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        // SOURCE_ONLY lets the ray stop on water source blocks instead of passing through them.
        BlockHitResult hit = getPlayerPOVHitResult(level, player, ClipContext.Fluid.SOURCE_ONLY);
        // A miss, or a hit on a block that is not water, passes and keeps the lure.
        if (hit.getType() != HitResult.Type.BLOCK
                || !level.getFluidState(hit.getBlockPos()).is(FluidTags.WATER)) {
            return InteractionResultHolder.pass(stack);
        }
        // Only the server primes the hunt and consumes the lure; the client just reports success.
        if (level instanceof ServerLevel serverLevel) {
            AncientHuntManager.prime(serverLevel, player, hit.getBlockPos());
            stack.consume(1, player);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide);
    }
}
