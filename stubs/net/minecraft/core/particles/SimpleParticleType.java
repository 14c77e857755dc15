// Stand-in of Minecraft 1.21.1's SimpleParticleType for running Deep Catch.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    private final String id;

    SimpleParticleType(String id) { this.id = id; }
    public SimpleParticleType getType() { return this; }
    public String toString() { return id; }
}
