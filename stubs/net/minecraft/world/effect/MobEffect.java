// Stand-in of Minecraft 1.21.1's MobEffect for running Deep Catch.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;

public class MobEffect {
    protected MobEffect(MobEffectCategory category, int color) {}
    public String getDescriptionId() { return BuiltInRegistries.MOB_EFFECT.getKey(this).toLanguageKey("effect"); }
}
