// Stand-in of NeoForge 21.1's DeferredHolder for running Deep Catch.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
    private Holder.Reference<R> ref() { return BuiltInRegistries.REGISTRY.getOptional(key.registry()).flatMap(r -> ((Registry<R>) r).getHolder(key)).orElseThrow(() -> new NullPointerException("Trying to access unbound value: " + key)); }
    public T get() { return (T) ref().value(); }
    public R value() { return get(); }
    public ResourceLocation getId() { return key.location(); }
    public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }
    public boolean is(TagKey<R> tag) { return ref().is(tag); }
    public boolean equals(Object o) { return o instanceof Holder<?> h && h.unwrapKey().equals(unwrapKey()); }
    public int hashCode() { return key.hashCode(); }
    public String toString() { return getRegisteredName(); }
}
