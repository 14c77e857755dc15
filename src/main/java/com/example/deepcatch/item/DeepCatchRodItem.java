/*
 * A fishing rod that holds a RodTier, whose durability sets the item's maximum damage. tierOf
 * reads the tier from any stack and returns null when the stack is not this rod type.
 */
package com.example.deepcatch.item;

import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.ItemStack;

public class DeepCatchRodItem extends FishingRodItem {

    private final RodTier tier;

    public DeepCatchRodItem(RodTier tier, Properties props) {
        super(props.durability(tier.durability));
        this.tier = tier;
    }

    public RodTier tier() {
        return tier;
    }

    public static RodTier tierOf(ItemStack stack) {
        return stack.getItem() instanceof DeepCatchRodItem rod ? rod.tier() : null;
    }
}
