// Stand-in of Minecraft 1.21.1's ClientGamePacketListener for running Deep Catch.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
