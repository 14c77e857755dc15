// Stand-in of Minecraft 1.21.1's ArmorItem for running Deep Catch.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorItem extends Item {
    /**
     * Ignores material and type, which Minecraft's ArmorItem keeps.
     */
    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) { super(properties); }

    public enum Type {
        HELMET(11), BOOTS(13);

        private final int durability;
        Type(int durability) { this.durability = durability; }
        public int getDurability(int factor) { return durability * factor; }
    }
}
