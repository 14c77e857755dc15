// Stand-in of Minecraft 1.21.1's ItemEnchantments for running Deep Catch.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.Holder;

public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    private final Map<Holder<Enchantment>, Integer> levels;

    private ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) { this.levels = levels; }
    public boolean isEmpty() { return levels.isEmpty(); }
    /**
     * Only the levels are compared; Minecraft's version also compares a tooltip flag, which this
     * stub lacks.
     */
    public boolean equals(Object o) { return o instanceof ItemEnchantments e && e.levels.equals(levels); }
    public int hashCode() { return levels.hashCode(); }
    public String toString() { return levels.toString(); }

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> levels;
        public Mutable(ItemEnchantments from) { levels = new LinkedHashMap<>(from.levels); }
        public void set(Holder<Enchantment> enchantment, int level) { if (level > 0) levels.put(enchantment, Math.min(level, 255)); else levels.remove(enchantment); }
        public ItemEnchantments toImmutable() { return new ItemEnchantments(Map.copyOf(levels)); }
    }
}
