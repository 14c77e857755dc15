// Stand-in of DataFixerUpper's Products (record codec field groups) for running Deep Catch.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.*;

@SuppressWarnings("unchecked")
public interface Products {
    record P1<F extends K1, T1>(App<F, T1> t1) {
        public <T2> P2<F, T1, T2> and(App<F, T2> t2) { return new P2<>(t1, t2); }
        public <T2, T3> P3<F, T1, T2, T3> and(P2<F, T2, T3> p) { return new P3<>(t1, p.t1, p.t2); }
        public <T2, T3, T4> P4<F, T1, T2, T3, T4> and(P3<F, T2, T3, T4> p) { return new P4<>(t1, p.t1, p.t2, p.t3); }
    }

    record P2<F extends K1, T1, T2>(App<F, T1> t1, App<F, T2> t2) {
        /**
         * The Instance argument is ignored here; DataFixerUpper's apply hands the fields to it to
         * combine.
         */
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> i, BiFunction<T1, T2, R> f) { return RecordCodecBuilder.combine(a -> f.apply((T1) a[0], (T2) a[1]), t1, t2); }
    }

    record P3<F extends K1, T1, T2, T3>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) {
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> i, Function3<T1, T2, T3, R> f) { return RecordCodecBuilder.combine(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2]), t1, t2, t3); }
    }

    record P4<F extends K1, T1, T2, T3, T4>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4) {
        public <R> App<F, R> apply(RecordCodecBuilder.Instance<?> i, Function4<T1, T2, T3, T4, R> f) { return RecordCodecBuilder.combine(a -> f.apply((T1) a[0], (T2) a[1], (T3) a[2], (T4) a[3]), t1, t2, t3, t4); }
    }
}
