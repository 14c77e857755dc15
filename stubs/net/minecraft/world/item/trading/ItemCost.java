// Stand-in of Minecraft 1.21.1's ItemCost for running Deep Catch.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public record ItemCost(ItemStack itemStack) {
    public ItemCost(ItemLike item, int count) { this(new ItemStack(item, count)); }
}
