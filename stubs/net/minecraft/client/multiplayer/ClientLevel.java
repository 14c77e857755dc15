// Stand-in of Minecraft 1.21.1's ClientLevel for running Deep Catch.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ServerLevel server) { super(server.shared(), true, null); }
}
