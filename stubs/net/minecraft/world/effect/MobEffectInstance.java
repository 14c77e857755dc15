// Stand-in of Minecraft 1.21.1's MobEffectInstance for running Deep Catch.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration, amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }
    /**
     * Drops ambient, visible and showIcon, which the game keeps.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) { this(effect, duration, amplifier); }
    public Holder<MobEffect> getEffect() { return effect; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
    public boolean update(MobEffectInstance o) {
        if (o.amplifier < amplifier || o.amplifier == amplifier && o.duration <= duration) return false;
        amplifier = o.amplifier; duration = o.duration; return true;
    }
    /**
     * Only counts down; the game also applies the effect each tick.
     */
    public boolean tick(LivingEntity entity, Runnable onExpiration) { return --duration > 0; }
}
