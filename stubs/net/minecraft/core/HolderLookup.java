// Stand-in of Minecraft 1.21.1's HolderLookup for running Deep Catch.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
    Holder.Reference<T> getOrThrow(ResourceKey<T> key);

    interface RegistryLookup<T> extends HolderLookup<T> {}

    interface Provider {
        /**
         * Reads the built-in registries, not the provider's own.
         */
        default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) { return (RegistryLookup<T>) BuiltInRegistries.REGISTRY.getOptional(key.location()).orElseThrow(); }
    }
}
