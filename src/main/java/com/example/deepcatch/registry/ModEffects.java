/*
 * Registers the baited mob effect.
 */
package com.example.deepcatch.registry;

import com.example.deepcatch.item.BaitedEffect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {
    public static final DeferredRegister<MobEffect> REGISTER =
            DeferredRegister.create(Registries.MOB_EFFECT, "deepcatch");

    /**
     * Typed as Holder so it can go straight into vanilla calls that take a Holder<MobEffect>, such
     * as MobEffectInstance. BaitedEffect's no-argument constructor builds the effect.
     */
    public static final Holder<MobEffect> BAITED = REGISTER.register("baited", BaitedEffect::new);
}
