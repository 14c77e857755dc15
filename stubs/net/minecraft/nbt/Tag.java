// Stand-in of Minecraft 1.21.1's Tag for running Deep Catch.
package net.minecraft.nbt;

public interface Tag {}
