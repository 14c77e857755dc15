// Stand-in of Minecraft 1.21.1's MobEffectCategory for running Deep Catch.
package net.minecraft.world.effect;

public enum MobEffectCategory { BENEFICIAL, HARMFUL, NEUTRAL }
