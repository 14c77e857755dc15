/*
 * Registers three item data components. Each builder gives a persistent codec, so the value is
 * saved with the item, and a stream codec, so it is sent to clients. The fishing tests read
 * PRISTINE as true on a flawless catch and false on a plain one, while vanilla fish carry neither
 * flag nor quality.
 */
package com.example.deepcatch.registry;

import com.example.deepcatch.item.FishQuality;
import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Item data components: fillet/sushi quality, the Pristine catch flag and
 * the species a piece of gear is imbued with. All saved and synced.
 */
public class ModDataComponents {
    public static final DeferredRegister.DataComponents REGISTER =
            DeferredRegister.createDataComponents("deepcatch");

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<FishQuality>> FISH_QUALITY =
            REGISTER.registerComponentType("fish_quality",
                    b -> b.persistent(FishQuality.CODEC).networkSynchronized(FishQuality.STREAM_CODEC));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> PRISTINE =
            REGISTER.registerComponentType("pristine",
                    b -> b.persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL));

    /**
     * Stores the species as a registry id rather than as an item reference.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ResourceLocation>> IMBUED_SPECIES =
            REGISTER.registerComponentType("imbued_species",
                    b -> b.persistent(ResourceLocation.CODEC).networkSynchronized(ResourceLocation.STREAM_CODEC));
}
