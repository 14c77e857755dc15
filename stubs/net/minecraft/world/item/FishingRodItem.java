// Stand-in of Minecraft 1.21.1's FishingRodItem for running Deep Catch.
package net.minecraft.world.item;

public class FishingRodItem extends Item {
    /**
     * Casting is not modelled: use just passes.
     */
    public FishingRodItem(Properties properties) { super(properties); }
}
