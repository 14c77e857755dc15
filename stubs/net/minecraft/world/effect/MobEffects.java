// Stand-in of Minecraft 1.21.1's MobEffects for running Deep Catch.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = r("speed"), DIG_SPEED = r("haste"), DAMAGE_BOOST = r("strength"),
        REGENERATION = r("regeneration"), DAMAGE_RESISTANCE = r("resistance"), FIRE_RESISTANCE = r("fire_resistance"),
        WATER_BREATHING = r("water_breathing"), BLINDNESS = r("blindness"), NIGHT_VISION = r("night_vision"),
        HEALTH_BOOST = r("health_boost"), LUCK = r("luck"), CONDUIT_POWER = r("conduit_power"),
        DOLPHINS_GRACE = r("dolphins_grace");

    /**
     * Every color is 0 here, while the game gives each effect its own color.
     */
    private static Holder<MobEffect> r(String name) { return BuiltInRegistries.MOB_EFFECT.register(ResourceLocation.withDefaultNamespace(name), new MobEffect(name.equals("blindness") ? MobEffectCategory.HARMFUL : MobEffectCategory.BENEFICIAL, 0)); }
}
