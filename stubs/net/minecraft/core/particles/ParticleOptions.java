// Stand-in of Minecraft 1.21.1's ParticleOptions for running Deep Catch.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
