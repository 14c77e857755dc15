// Stand-in of Minecraft 1.21.1's ServerLevel for running Deep Catch.
package net.minecraft.server.level;

import net.minecraft.core.particles.*;
import net.minecraft.server.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server) { super(new Level.Shared(), false, server); }
    /**
     * Only prints, and returns count; the game returns how many players it reached.
     */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        System.out.printf("[particles] %s x%d at %.2f,%.2f,%.2f%n", type.getType(), count, x, y, z);
        return count;
    }
}
