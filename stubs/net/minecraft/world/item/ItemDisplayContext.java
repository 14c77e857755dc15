// Stand-in of Minecraft 1.21.1's ItemDisplayContext for running Deep Catch.
package net.minecraft.world.item;

/**
 * Only FIXED exists here.
 */
public enum ItemDisplayContext { FIXED }
