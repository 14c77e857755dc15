// Stand-in of Minecraft 1.21.1's DataComponentType for running Deep Catch.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class DataComponentType<T> {
    private final Builder<T> b;

    private DataComponentType(Builder<T> b) { this.b = b; }
    public static <T> Builder<T> builder() { return new Builder<>(); }
    /**
     * Null when no network codec was set; Minecraft derives one from the persistent codec.
     */
    public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() { return b.streamCodec; }
    public String toString() { return String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this)); }

    public static class Builder<T> {
        private Codec<T> codec;
        private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;
        public Builder<T> persistent(Codec<T> codec) { this.codec = codec; return this; }
        public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { this.streamCodec = streamCodec; return this; }
        public DataComponentType<T> build() { return new DataComponentType<>(this); }
    }
}
