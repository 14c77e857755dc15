// Stand-in of Minecraft 1.21.1's MinecraftServer for running Deep Catch.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.level.*;

public class MinecraftServer {
    /** Host-internal: the one level. */
    public ServerLevel level;
    private final List<TickTask> pending = new ArrayList<>();
    private int tickCount;

    public int getTickCount() { return tickCount; }
    public void tell(TickTask task) { pending.add(task); }

    /** Host-internal: advances the tick count and runs every pending task, those queued while running too (the launcher ticks the level itself). */
    public void tickServer() {
        tickCount++;
        while (!pending.isEmpty()) pending.remove(0).run();
    }
}
