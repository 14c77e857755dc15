// Stand-in of Minecraft 1.21.1's ItemCooldowns for running Deep Catch.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tickCount;
    public boolean isOnCooldown(Item item) { return getCooldownPercent(item, 0f) > 0f; }
    public float getCooldownPercent(Item item, float partialTick) { int[] c = cooldowns.get(item); return c == null ? 0f : Math.max(0f, (c[1] - tickCount - partialTick) / (c[1] - c[0])); }
    public void addCooldown(Item item, int ticks) { cooldowns.put(item, new int[]{tickCount, tickCount + ticks}); }
    public void tick() { tickCount++; cooldowns.values().removeIf(c -> c[1] <= tickCount); }
}
