/*
 * Registers the codecs for three global loot modifiers, so loot modifier data files can name them
 * by type id, such as deepcatch:biome_fish, deepcatch:add_fishing_item or deepcatch:baited_luck.
 */
package com.example.deepcatch.registry;

import com.example.deepcatch.loot.AddFishingItemModifier;
import com.example.deepcatch.loot.BaitedLuckModifier;
import com.example.deepcatch.loot.BiomeFishModifier;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModLootModifiers {

    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> REGISTER =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "deepcatch");

    /**
     * Each supplier returns the modifier class's static CODEC rather than building a new one, so
     * the registered codec is the same object that class holds.
     */
    public static final Supplier<MapCodec<BiomeFishModifier>> BIOME_FISH =
            REGISTER.register("biome_fish", () -> BiomeFishModifier.CODEC);

    public static final Supplier<MapCodec<AddFishingItemModifier>> ADD_FISHING_ITEM =
            REGISTER.register("add_fishing_item", () -> AddFishingItemModifier.CODEC);

    public static final Supplier<MapCodec<BaitedLuckModifier>> BAITED_LUCK =
            REGISTER.register("baited_luck", () -> BaitedLuckModifier.CODEC);
}
