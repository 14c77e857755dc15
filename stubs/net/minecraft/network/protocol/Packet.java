// Stand-in of Minecraft 1.21.1's Packet for running Deep Catch.
package net.minecraft.network.protocol;

public interface Packet<T> {}
