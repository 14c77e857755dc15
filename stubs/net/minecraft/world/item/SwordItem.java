// Stand-in of Minecraft 1.21.1's SwordItem for running Deep Catch.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    public SwordItem(Tier tier, Properties properties) { super(tier, properties); }
}
