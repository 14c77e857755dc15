// Stand-in of Minecraft 1.21.1's TooltipFlag for running Deep Catch.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() {};
}
