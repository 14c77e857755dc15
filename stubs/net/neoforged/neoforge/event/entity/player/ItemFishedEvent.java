// Stand-in of NeoForge 21.1's ItemFishedEvent for running Deep Catch.
package net.neoforged.neoforge.event.entity.player;

import java.util.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public class ItemFishedEvent extends PlayerEvent implements ICancellableEvent {
    private final List<ItemStack> stacks = new ArrayList<>();
    private final FishingHook hook;
    private final int rodDamage;
    public ItemFishedEvent(List<ItemStack> stacks, int rodDamage, FishingHook hook) { super(hook.getPlayerOwner()); this.stacks.addAll(stacks); this.rodDamage = rodDamage; this.hook = hook; }
    public List<ItemStack> getDrops() { return stacks; }
    public FishingHook getHookEntity() { return hook; }
    public int getRodDamage() { return rodDamage; }
}
