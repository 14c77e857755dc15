package com.example.deepcatch.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * Holds a player's freshly-caught loot for the duration of the minigame,
 * keyed by player UUID.
 */
public final class PendingCatches {

    /**
     * One pending list per player. A new stash replaces the old one.
     */
    private static final Map<UUID, List<ItemStack>> PENDING = new HashMap<>();

    private PendingCatches() {}

    public static void stash(ServerPlayer player, List<ItemStack> drops) {
        List<ItemStack> copy = new ArrayList<>();
        // Copies, so later changes to the event's stacks do not reach the stash.
        for (ItemStack s : drops) copy.add(s.copy());
        PENDING.put(player.getUUID(), copy);
    }

    /** Removes and returns the pending loot, or an empty list if none. */
    public static List<ItemStack> claim(ServerPlayer player) {
        List<ItemStack> out = PENDING.remove(player.getUUID());
        // With nothing pending, it returns an immutable empty list, never null.
        return out == null ? List.of() : out;
    }

    public static void discard(ServerPlayer player) {
        PENDING.remove(player.getUUID());
    }

    public static boolean has(ServerPlayer player) {
        return PENDING.containsKey(player.getUUID());
    }
}
