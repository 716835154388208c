// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Only encodeStart and parse exist here; the real Codec builds on encode and decode, which work
 * with prefixes and Pairs.
 */
public interface Codec<A> {
	Codec<String> STRING = simple(DynamicOps::createString, DynamicOps::getStringValue);
	Codec<Integer> INT = simple(DynamicOps::createInt, (ops, t) -> ops.getNumberValue(t).map(Number::intValue));
	Codec<Long> LONG = simple(DynamicOps::createLong, (ops, t) -> ops.getNumberValue(t).map(Number::longValue));
	Codec<Float> FLOAT = simple(DynamicOps::createFloat, (ops, t) -> ops.getNumberValue(t).map(Number::floatValue));
	Codec<Double> DOUBLE = simple(DynamicOps::createDouble, (ops, t) -> ops.getNumberValue(t).map(Number::doubleValue));
	Codec<Boolean> BOOL = simple(DynamicOps::createBoolean, DynamicOps::getBooleanValue);

	<T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

	<T> DataResult<A> parse(DynamicOps<T> ops, T input);

	private static <A> Codec<A> simple(BiFunction<DynamicOps<Object>, A, Object> create,
									   BiFunction<DynamicOps<Object>, Object, DataResult<A>> read) {
		return new Codec<>() {
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
				return DataResult.success((T) create.apply((DynamicOps<Object>) ops, value));
			}

			public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return read.apply((DynamicOps<Object>) ops, input); }
		};
	}

	default <B> Codec<B> flatXmap(Function<? super A, DataResult<B>> to, Function<? super B, DataResult<A>> from) {
		Codec<A> self = this;
		return new Codec<>() {
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, B value) { return from.apply(value).flatMap(a -> self.encodeStart(ops, a)); }
			public <T> DataResult<B> parse(DynamicOps<T> ops, T input) { return self.parse(ops, input).flatMap(to); }
		};
	}

	default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
		return flatXmap(a -> DataResult.success(to.apply(a)), b -> DataResult.success(from.apply(b)));
	}

	default <B> Codec<B> comapFlatMap(Function<? super A, DataResult<B>> to, Function<? super B, ? extends A> from) {
		return flatXmap(to, b -> DataResult.success(from.apply(b)));
	}

	default MapCodec<A> fieldOf(String name) {
		Codec<A> self = this;
		return new MapCodec<>() {
			public <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> out) {
				return self.encodeStart(ops, value).map(t -> { out.put(name, t); return out; });
			}

			public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> in) {
				T t = in.get(name);
				return t == null ? DataResult.error(() -> "No key " + name) : self.parse(ops, t);
			}
		};
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		MapCodec<A> field = fieldOf(name);
		return new MapCodec<>() {
			public <T> DataResult<Map<String, T>> encode(Optional<A> value, DynamicOps<T> ops, Map<String, T> out) {
				return value.isPresent() ? field.encode(value.get(), ops, out) : DataResult.success(out);
			}

			public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> in) {
				return in.containsKey(name) ? field.decode(ops, in).map(Optional::of) : DataResult.success(Optional.empty());
			}
		};
	}

	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keys, Codec<V> values) {
		return new Codec<>() {
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Map<K, V> map) {
				DataResult<Map<String, T>> acc = DataResult.success(new LinkedHashMap<>());
				for (Map.Entry<K, V> e : map.entrySet()) {
					// Keys must encode to strings here, since each is read back with
					// getStringValue; the real unboundedMap hands encoded keys to the ops map
					// builder as they are.
					acc = acc.flatMap(out -> keys.encodeStart(ops, e.getKey()).flatMap(ops::getStringValue)
							.flatMap(k -> values.encodeStart(ops, e.getValue()).map(v -> { out.put(k, v); return out; })));
				}
				return acc.map(ops::createMap);
			}

			public <T> DataResult<Map<K, V>> parse(DynamicOps<T> ops, T input) {
				return ops.getMap(input).flatMap(in -> {
					DataResult<Map<K, V>> acc = DataResult.success(new LinkedHashMap<>());
					for (Map.Entry<String, T> e : in.entrySet()) {
						acc = acc.flatMap(out -> keys.parse(ops, ops.createString(e.getKey()))
								.flatMap(k -> values.parse(ops, e.getValue()).map(v -> { out.put(k, v); return out; })));
					}
					return acc;
				});
			}
		};
	}
}
