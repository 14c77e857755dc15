// Stand-in of DataFixerUpper's RecordCodecBuilder for running Deep Catch.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.*;
import com.mojang.serialization.*;
import java.util.function.Function;

@SuppressWarnings("unchecked")
public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final MapCodec<F> codec;

    private RecordCodecBuilder(MapCodec<F> codec) { this.codec = codec; }

    public static final class Mu<O> implements K1 {}

    public static final class Instance<O> {
        public <T1> Products.P1<Mu<O>, T1> group(App<Mu<O>, T1> t1) { return new Products.P1<>(t1); }
        public <T1, T2> Products.P2<Mu<O>, T1, T2> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2) { return new Products.P2<>(t1, t2); }
        public <T1, T2, T3> Products.P3<Mu<O>, T1, T2, T3> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3) { return new Products.P3<>(t1, t2, t3); }
    }

    /**
     * The getter is dropped: this stub only decodes, while DataFixerUpper's builder keeps it to
     * encode the field.
     */
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(codec); }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) { return ((RecordCodecBuilder<O, O>) builder.apply(new Instance<>())).codec; }
    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) { return mapCodec(builder).codec(); }

    // Host-internal: decodes the fields in order and passes their values to ctor.
    public static <F extends K1, R> App<F, R> combine(Function<Object[], R> ctor, App<F, ?>... fields) {
        return (App<F, R>) new RecordCodecBuilder<Object, R>(MapCodec.of(o -> {
            Object[] values = new Object[fields.length];
            for (int i = 0; i < fields.length; i++) {
                DataResult<?> r = ((RecordCodecBuilder<?, ?>) fields[i]).codec.decode(o);
                if (!r.isSuccess()) return (DataResult<R>) r;
                values[i] = r.getOrThrow();
            }
            return DataResult.success(ctor.apply(values));
        }));
    }
}
