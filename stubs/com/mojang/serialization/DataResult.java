// Stand-in of DataFixerUpper's DataResult for running Deep Catch.
package com.mojang.serialization;

import java.util.function.*;

@SuppressWarnings("unchecked")
public final class DataResult<R> {
    private final R value;
    private final Supplier<String> message;

    /**
     * Errors carry no partial result here, unlike DataFixerUpper, whose errors may hold one.
     */
    private DataResult(R value, Supplier<String> message) { this.value = value; this.message = message; }
    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
    public boolean isSuccess() { return message == null; }
    public R getOrThrow() { if (!isSuccess()) throw new IllegalStateException(message.get()); return value; }
    public <T> DataResult<T> map(Function<? super R, ? extends T> f) { return isSuccess() ? success(f.apply(value)) : error(message); }
    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<? extends T>> f) { return isSuccess() ? (DataResult<T>) f.apply(value) : error(message); }
}
