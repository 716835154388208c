// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
	private final R value;
	private final Supplier<String> error;

	private DataResult(R value, Supplier<String> error) {
		this.value = value;
		this.error = error;
	}

	public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
	public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }
	public Optional<R> result() { return error == null ? Optional.ofNullable(value) : Optional.empty(); }

	/**
	 * Errors here carry no partial value, so failure always yields empty; DFU's version returns an
	 * error's partial result.
	 */
	public Optional<R> resultOrPartial(Consumer<String> onError) {
		if (error != null) onError.accept(error.get());
		return result();
	}

	public R getOrThrow() {
		if (error != null) throw new IllegalStateException(error.get());
		return value;
	}

	public <U> DataResult<U> map(Function<? super R, ? extends U> f) { return error == null ? success(f.apply(value)) : error(error); }
	public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> f) { return error == null ? f.apply(value) : error(error); }

	@Override
	public String toString() { return error == null ? "DataResult[" + value + "]" : "DataResult.Error[" + error.get() + "]"; }
}
