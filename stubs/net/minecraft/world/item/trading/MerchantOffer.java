// Stand-in of Minecraft 1.21.1's MerchantOffer for running Deep Catch.
package net.minecraft.world.item.trading;

import java.util.Optional;
import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemCost costA;
    private final Optional<ItemCost> costB;
    private final ItemStack result;
    private final int maxUses;

    /**
     * Uses, xp and the price multiplier are ignored, so getCostA gives the bare cost without
     * Minecraft's price adjustments.
     */
    public MerchantOffer(ItemCost costA, Optional<ItemCost> costB, ItemStack result, int uses, int maxUses, int xp, float priceMultiplier) { this.costA = costA; this.costB = costB; this.result = result; this.maxUses = maxUses; }
    public ItemStack getCostA() { return costA.itemStack().copy(); }
    public ItemStack getCostB() { return costB.map(c -> c.itemStack().copy()).orElse(ItemStack.EMPTY); }
    public ItemStack getResult() { return result; }
    public int getMaxUses() { return maxUses; }
}
