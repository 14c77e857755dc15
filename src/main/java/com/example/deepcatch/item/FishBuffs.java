/*
 * Maps fish species to the mob effect their products grant. Ids match only in the deepcatch
 * namespace, compared by path against a fixed table of eleven entries. infusionAmplifier builds on
 * that lookup and adds a bonus taken from the fish's registered rarity.
 */
package com.example.deepcatch.item;

import com.example.deepcatch.registry.ModItems;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Rarity;

/**
 * Species → MobEffect buff mapping. Each Buff carries the effect holder and amplifier (0 = Level I).
 */
public final class FishBuffs {

    public record Buff(Holder<MobEffect> effect, int amplifier) {}

    /**
     * Two species share damage boost; lantern_maw carries amplifier 1, which is level II.
     * Map.ofEntries builds an immutable map and throws at class initialisation if a key is
     * repeated.
     */
    private static final Map<String, Buff> BY_SPECIES = Map.ofEntries(
            Map.entry("river_perch", new Buff(MobEffects.MOVEMENT_SPEED, 0)),
            Map.entry("ferox_trout", new Buff(MobEffects.DIG_SPEED, 0)),
            Map.entry("mudwhisker_catfish", new Buff(MobEffects.WATER_BREATHING, 0)),
            Map.entry("swamp_gar", new Buff(MobEffects.REGENERATION, 0)),
            Map.entry("glacier_cod", new Buff(MobEffects.FIRE_RESISTANCE, 0)),
            Map.entry("frostfin_halibut", new Buff(MobEffects.DAMAGE_RESISTANCE, 0)),
            Map.entry("sunscale_snapper", new Buff(MobEffects.LUCK, 0)),
            Map.entry("hogfish", new Buff(MobEffects.HEALTH_BOOST, 0)),
            Map.entry("reef_barracuda", new Buff(MobEffects.DAMAGE_BOOST, 0)),
            Map.entry("abyssal_grenadier", new Buff(MobEffects.NIGHT_VISION, 0)),
            Map.entry("lantern_maw", new Buff(MobEffects.DAMAGE_BOOST, 1))
    );

    private FishBuffs() {}

    public static Buff forSpecies(ResourceLocation id) {
        // A null id or a foreign namespace yields null, as does an unknown path, so every caller
        // must null-check the result.
        if (id == null || !id.getNamespace().equals("deepcatch")) return null;
        return BY_SPECIES.get(id.getPath());
    }

    /** Returns the infusion amplifier: the base amplifier plus a rarity bonus. */
    public static int infusionAmplifier(ResourceLocation fishId) {
        Buff base = forSpecies(fishId);
        if (base == null) return 0;
        FishDefinition def = ModItems.FISH_DEFINITIONS.get(fishId);
        // A species with no registered definition is treated as COMMON and so gets no bonus.
        Rarity rarity = def != null ? def.rarity() : Rarity.COMMON;
        // Only EPIC adds 1. For example, an EPIC species with base amplifier 1 returns 2, which
        // shows as level III.
        int rarityBonus = switch (rarity) {
            case EPIC -> 1;
            default -> 0;
        };
        return base.amplifier() + rarityBonus;
    }
}
