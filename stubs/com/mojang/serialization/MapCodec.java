// Stand-in of DataFixerUpper's MapCodec for running Deep Catch (host-internal decode reads the fields of a Gson object).
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract DataResult<A> decode(JsonObject json);

    public static <A> MapCodec<A> of(Function<JsonObject, DataResult<A>> decoder) {
        return new MapCodec<>() { public DataResult<A> decode(JsonObject json) { return decoder.apply(json); } };
    }

    /**
     * The getter is dropped, since nothing here encodes.
     */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
    public Codec<A> codec() { return j -> j != null && j.isJsonObject() ? decode(j.getAsJsonObject()) : DataResult.error(() -> "Not an object: " + j); }
}
