// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
		this.getter = getter;
		this.codec = codec;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(getter, codec); }
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends MapCodec<O>> builder) { return builder.apply(new Instance<>()); }
	public static <O> Codec<O> create(Function<Instance<O>, ? extends MapCodec<O>> builder) { return mapCodec(builder).codec(); }
	public interface Function3<A, B, C, R> { R apply(A a, B b, C c); }
	public interface Function4<A, B, C, D, R> { R apply(A a, B b, C c, D d); }
	public interface Function5<A, B, C, D, E, R> { R apply(A a, B b, C c, D d, E e); }

	public static final class Instance<O> {
		/**
		 * One to five fields only; the real Instance groups up to sixteen.
		 */
		public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) { return new P1<>(List.of(a)); }
		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(List.of(a, b)); }

		public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return new P3<>(List.of(a, b, c));
		}

		public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
													RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
			return new P4<>(List.of(a, b, c, d));
		}

		public <A, B, C, D, E> P5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
														  RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
			return new P5<>(List.of(a, b, c, d, e));
		}
	}

	public record P1<O, A>(List<RecordCodecBuilder<O, ?>> fields) {
		/**
		 * The instance argument is ignored here; the fields and the constructor alone build the
		 * codec.
		 */
		public MapCodec<O> apply(Instance<O> instance, Function<A, O> f) { return build(fields, v -> f.apply((A) v[0])); }
	}

	public record P2<O, A, B>(List<RecordCodecBuilder<O, ?>> fields) {
		public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> f) { return build(fields, v -> f.apply((A) v[0], (B) v[1])); }
	}

	public record P3<O, A, B, C>(List<RecordCodecBuilder<O, ?>> fields) {
		public MapCodec<O> apply(Instance<O> instance, Function3<A, B, C, O> f) { return build(fields, v -> f.apply((A) v[0], (B) v[1], (C) v[2])); }
	}

	public record P4<O, A, B, C, D>(List<RecordCodecBuilder<O, ?>> fields) {
		public MapCodec<O> apply(Instance<O> instance, Function4<A, B, C, D, O> f) {
			return build(fields, v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3]));
		}
	}

	public record P5<O, A, B, C, D, E>(List<RecordCodecBuilder<O, ?>> fields) {
		public MapCodec<O> apply(Instance<O> instance, Function5<A, B, C, D, E, O> f) {
			return build(fields, v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4]));
		}
	}

	private <T> DataResult<Map<String, T>> encodeField(O value, DynamicOps<T> ops, Map<String, T> out) {
		return codec.encode(getter.apply(value), ops, out);
	}

	private static <O> MapCodec<O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
		return new MapCodec<>() {
			public <T> DataResult<Map<String, T>> encode(O value, DynamicOps<T> ops, Map<String, T> out) {
				DataResult<Map<String, T>> acc = DataResult.success(out);
				for (RecordCodecBuilder<O, ?> field : fields) {
					acc = acc.flatMap(map -> field.encodeField(value, ops, map));
				}
				return acc;
			}

			public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> in) {
				DataResult<Object[]> acc = DataResult.success(new Object[fields.size()]);
				for (int i = 0; i < fields.size(); i++) {
					int k = i;
					acc = acc.flatMap(values -> fields.get(k).codec.decode(ops, in).map(v -> { values[k] = v; return values; }));
				}
				return acc.map(constructor);
			}
		};
	}
}
