// Stand-in of Minecraft 1.21.1's Registry for running Deep Catch.
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultId;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    public final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) { this.key = key; this.defaultId = defaultId; }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    /**
     * There is no frozen check here; Minecraft throws on registering into a frozen registry.
     */
    public Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.location());
        Holder.Reference<T> h = new Holder.Reference<>(this, ResourceKey.create(key, id), value);
        byId.put(id, h); byValue.put(value, h); return h;
    }
    public ResourceLocation getKey(T value) { Holder.Reference<T> h = byValue.get(value); return h != null ? h.key().location() : defaultId; }
    public T get(ResourceLocation id) { return getOptional(id).orElse(defaultId == null ? null : byId.get(defaultId).value()); }
    public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(byId.get(id)).map(Holder::value); }
    public Set<ResourceLocation> keySet() { return byId.keySet(); }
    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) { return Optional.ofNullable(byId.get(key.location())); }
    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) { return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + this.key.location() + ": " + key.location())); }
    public Codec<T> byNameCodec() { return ResourceLocation.CODEC.comapFlatMap(id -> byId.containsKey(id) ? DataResult.success(get(id)) : DataResult.error(() -> "Unknown registry key in " + key.location() + ": " + id), this::getKey); }
    public boolean isIn(TagKey<T> tag, T value) { return tags.getOrDefault(tag, Set.of()).contains(value); }
}
