// Stand-in of Minecraft 1.21.1's MinecraftServer for running Deep Catch.
package net.minecraft.server;

import net.minecraft.server.level.*;

public class MinecraftServer {
    /** Host-internal: the one level. */
    public ServerLevel level;
    private int tickCount;

    public int getTickCount() { return tickCount; }

    /** Host-internal: advances the tick count (the launcher ticks the level itself). */
    public void tickServer() { tickCount++; }
}
