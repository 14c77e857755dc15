// Stand-in of Minecraft 1.21.1's ClampedItemPropertyFunction for running Deep Catch.
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

/** Entity, not LivingEntity: javac 17 refuses the mod's pattern on it. */
@FunctionalInterface
public interface ClampedItemPropertyFunction {
    float unclampedCall(ItemStack stack, ClientLevel level, Entity entity, int seed);

    default float call(ItemStack stack, ClientLevel level, Entity entity, int seed) { return Math.max(0.0F, Math.min(1.0F, unclampedCall(stack, level, entity, seed))); }
}
