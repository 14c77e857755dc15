// Stand-in of NeoForge 21.1's ServerTickEvent for running Deep Catch.
package net.neoforged.neoforge.event.tick;

import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.Event;

public abstract class ServerTickEvent extends Event {
    private final MinecraftServer server;
    protected ServerTickEvent(MinecraftServer server) { this.server = server; }
    public MinecraftServer getServer() { return server; }
    /** Fired once a server tick, after the tick's work. */
    public static class Post extends ServerTickEvent { public Post(MinecraftServer server) { super(server); } }
}
