/*
 * Creates a deferred register for global loot modifier codecs in the deepcatch namespace, with no
 * codecs added to it here.
 */
package com.example.deepcatch.registry;

import com.mojang.serialization.MapCodec;

import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModBaitLoot {
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> REGISTER =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "deepcatch");

    /**
     * Only forces the class to load.
     */
    public static void init() {}
}
