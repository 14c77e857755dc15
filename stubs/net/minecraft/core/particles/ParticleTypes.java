// Stand-in of Minecraft 1.21.1's ParticleTypes for running Deep Catch.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType ENCHANT = new SimpleParticleType("minecraft:enchant"), EXPLOSION = new SimpleParticleType("minecraft:explosion"), LARGE_SMOKE = new SimpleParticleType("minecraft:large_smoke"),
        SCULK_SOUL = new SimpleParticleType("minecraft:sculk_soul"), SQUID_INK = new SimpleParticleType("minecraft:squid_ink");
}
