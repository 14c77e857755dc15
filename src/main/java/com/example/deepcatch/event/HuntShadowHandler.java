package com.example.deepcatch.event;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * While a player is hunt-primed, the Leviathan shows as a ring of ink and smoke
 * particles circling the player's position.
 */
@EventBusSubscriber(modid = "deepcatch")
public class HuntShadowHandler {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!AncientHuntManager.isPrimed(player)) return;
        // Draws every third tick only.
        if (player.tickCount % 3 != 0) return;

        ServerLevel level = player.serverLevel();
        double px = player.getX(), pz = player.getZ(), py = player.getY();

        // a rotating, pulsing ring of ink + smoke around the hunter
        int pts = 10;
        // Turns 0.05 radians per tick, about 126 ticks per full circle.
        double baseAng = player.tickCount * 0.05;
        for (int i = 0; i < pts; i++) {
            double ang = baseAng + Math.PI * 2 * i / pts;
            // The radius swings between 1.4 and 3.0 blocks. The offset i gives each point its own
            // phase, so the ring pulses unevenly.
            double rad = 2.2 + Math.sin(player.tickCount * 0.1 + i) * 0.8;
            double sx = px + Math.cos(ang) * rad;
            double sz = pz + Math.sin(ang) * rad;
            level.sendParticles(ParticleTypes.SQUID_INK, sx, py + 0.1, sz, 1, 0, 0, 0, 0);
            // Smoke on every other point, 5 of the 10.
            if (i % 2 == 0)
                level.sendParticles(ParticleTypes.LARGE_SMOKE, sx, py + 0.1, sz, 1, 0, 0.01, 0, 0);
        }
        // a spread of ink right around the hunter's feet
        level.sendParticles(ParticleTypes.SQUID_INK, px, py + 0.05, pz, 3, 1.2, 0, 1.2, 0);
    }
}
