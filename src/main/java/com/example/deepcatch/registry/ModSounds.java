/*
 * Registers the leviathan battle sound event.
 */
package com.example.deepcatch.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Sound events for Deep Catch.
 */
public class ModSounds {
    public static final DeferredRegister<SoundEvent> REGISTER =
            DeferredRegister.create(Registries.SOUND_EVENT, "deepcatch");

    /**
     * The event's location equals its registry id, so a sounds.json entry named leviathan_battle
     * backs it. Being variable range, it is heard farther the louder it is played.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> LEVIATHAN_BATTLE =
            REGISTER.register("leviathan_battle", () ->
                    SoundEvent.createVariableRangeEvent(
                            ResourceLocation.fromNamespaceAndPath("deepcatch", "leviathan_battle")));

    public static void init() {}
}
