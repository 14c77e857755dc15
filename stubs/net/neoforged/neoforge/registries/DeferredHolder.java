// Stand-in of NeoForge 21.1's DeferredHolder for running Deep Catch.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

/** A registry reference bound by key: its value is looked up when asked for. */
public class DeferredHolder<R, T extends R> extends Holder.Reference<R> implements Supplier<T> {
    protected DeferredHolder(ResourceKey<R> key) { super(null, key, null); }
    /**
     * Looked up again on every call; NeoForge binds the holder once and keeps it.
     */
    private Holder.Reference<R> ref() { return BuiltInRegistries.REGISTRY.getOptional(key().registry()).flatMap(r -> ((Registry<R>) r).getHolder(key())).orElseThrow(() -> new NullPointerException("Trying to access unbound value: " + key())); }
    public T get() { return (T) ref().value(); }
    public R value() { return get(); }
    public ResourceLocation getId() { return key().location(); }
    public boolean is(TagKey<R> tag) { return ref().is(tag); }
}
