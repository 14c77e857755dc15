// Stand-in of NeoForge 21.1's ItemTooltipEvent for running Deep Catch.
package net.neoforged.neoforge.event.entity.player;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class ItemTooltipEvent extends PlayerEvent {
    private final ItemStack itemStack;
    private final List<Component> toolTip;
    /**
     * The flags and context arguments are dropped here; NeoForge keeps them and returns them from
     * getFlags and getContext.
     */
    public ItemTooltipEvent(ItemStack itemStack, Player player, List<Component> list, TooltipFlag flags, Item.TooltipContext context) { super(player); this.itemStack = itemStack; this.toolTip = list; }
    public ItemStack getItemStack() { return itemStack; }
    public List<Component> getToolTip() { return toolTip; }
}
