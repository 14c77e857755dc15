/*
 * Gives a fixed set of five effects to any living entity that finishes using the Leviathan's
 * Feast, applying them only on the server side; effects with amplifier 1 are level II, and
 * durations are in ticks at twenty per second.
 */
package com.example.deepcatch.event;

import com.example.deepcatch.registry.ModLeviathan;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

/**
 * Consuming the Leviathan's Feast grants an aquatic potion cocktail.
 */
@EventBusSubscriber(modid = "deepcatch")
public class LeviathanFeastHandler {

    @SubscribeEvent
    public static void onEaten(LivingEntityUseItemEvent.Finish event) {
        // Matches on the item type alone, so any stack of the Feast qualifies whatever its
        // components.
        if (event.getItem().getItem() != ModLeviathan.LEVIATHAN_FEAST.get()) return;
        if (!(event.getEntity() instanceof LivingEntity entity)) return;
        if (entity.level().isClientSide) return;

        // water breathing, conduit power, dolphin's grace, resistance, regeneration
        entity.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 6000, 0, false, true, true));
        entity.addEffect(new MobEffectInstance(MobEffects.CONDUIT_POWER, 6000, 0, false, true, true));
        // 6000 ticks is five minutes; Dolphin's Grace here is level II.
        entity.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 6000, 1, false, true, true));
        // 3600 ticks gives Resistance II for three minutes.
        entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 3600, 1, false, true, true));
        // 600 ticks gives Regeneration II for thirty seconds.
        entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 600, 1, false, true, true));
    }
}
