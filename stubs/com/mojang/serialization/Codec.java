// Stand-in of DataFixerUpper's Codec for running Deep Catch (host-internal parse decodes a Gson tree).
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;

@SuppressWarnings("unchecked")
public interface Codec<A> {
    DataResult<A> parse(JsonElement json);

    Codec<Integer> INT = prim("int", JsonPrimitive::isNumber, JsonPrimitive::getAsInt);
    Codec<Float> FLOAT = prim("float", JsonPrimitive::isNumber, JsonPrimitive::getAsFloat);
    Codec<Boolean> BOOL = prim("bool", JsonPrimitive::isBoolean, JsonPrimitive::getAsBoolean);
    Codec<String> STRING = prim("string", JsonPrimitive::isString, JsonPrimitive::getAsString);

    private static <A> Codec<A> prim(String what, Predicate<JsonPrimitive> ok, Function<JsonPrimitive, A> get) {
        return j -> j != null && j.isJsonPrimitive() && ok.test(j.getAsJsonPrimitive()) ? DataResult.success(get.apply(j.getAsJsonPrimitive())) : DataResult.error(() -> "Not a " + what + ": " + j);
    }

    static Codec<Float> floatRange(float min, float max) {
        return FLOAT.comapFlatMap(f -> f >= min && f <= max ? DataResult.success(f) : DataResult.error(() -> "Value " + f + " outside of range [" + min + ":" + max + "]"), f -> f);
    }

    /**
     * The from function is ignored: this stub only decodes, unlike DataFixerUpper's Codec, which
     * also encodes with it.
     */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return j -> parse(j).map(to); }
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) { return j -> parse(j).flatMap(to); }

    default Codec<List<A>> listOf() {
        return j -> {
            if (j == null || !j.isJsonArray()) return DataResult.error(() -> "Not a list: " + j);
            List<A> out = new ArrayList<>();
            for (JsonElement e : j.getAsJsonArray()) {
                DataResult<A> r = parse(e);
                if (!r.isSuccess()) return (DataResult<List<A>>) (DataResult<?>) r;
                out.add(r.getOrThrow());
            }
            return DataResult.success(List.copyOf(out));
        };
    }

    default MapCodec<A> fieldOf(String name) { return MapCodec.of(o -> o.has(name) ? parse(o.get(name)) : DataResult.error(() -> "No key " + name + " in " + o)); }
}
