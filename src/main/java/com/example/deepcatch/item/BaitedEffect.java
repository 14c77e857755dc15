package com.example.deepcatch.item;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/** Marker effect for the baited hook icon; has no gameplay effect of its own. */
public class BaitedEffect extends MobEffect {
    public BaitedEffect() {
        // The hex value is the effect's RGB colour.
        super(MobEffectCategory.BENEFICIAL, 0x3FA0C8);
    }
}
