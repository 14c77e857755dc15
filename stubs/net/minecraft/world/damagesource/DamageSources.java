// Stand-in of Minecraft 1.21.1's DamageSources for running Deep Catch.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource generic() { return new DamageSource("generic"); }
}
