// Stand-in of Minecraft 1.21.1's TooltipFlag for running Deep Catch.
package net.minecraft.world.item;

public interface TooltipFlag {
    Default NORMAL = Default.NORMAL;
    boolean isAdvanced();

    record Default(boolean isAdvanced) implements TooltipFlag {
        public static final Default NORMAL = new Default(false), ADVANCED = new Default(true);
    }
}
