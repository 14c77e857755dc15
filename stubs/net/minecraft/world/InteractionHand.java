// Stand-in of Minecraft 1.21.1's InteractionHand for running Deep Catch.
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }
