// Stand-in of Minecraft 1.21.1's TieredItem for running Deep Catch.
package net.minecraft.world.item;

public class TieredItem extends Item {
    public TieredItem(Tier tier, Properties properties) { super(properties.durability(tier.getUses())); }
}
