// Stand-in for Minecraft's StreamCodec.
package net.minecraft.network.codec;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface StreamCodec<B, V> {
	V decode(B buffer);

	void encode(B buffer, V value);

	static <B, V> StreamCodec<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
		return new StreamCodec<>() {
			public V decode(B buffer) { return decoder.apply(buffer); }
			public void encode(B buffer, V value) { encoder.accept(buffer, value); }
		};
	}

	default <O> StreamCodec<B, O> map(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
		return of((buffer, value) -> encode(buffer, from.apply(value)), buffer -> to.apply(decode(buffer)));
	}

	interface Function3<A, B, C, R> { R apply(A a, B b, C c); }

	interface Function4<A, B, C, D, R> { R apply(A a, B b, C c, D d); }

	interface Function5<A, B, C, D, E, R> { R apply(A a, B b, C c, D d, E e); }

	static <B, C, T1> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1, Function<T1, C> f) {
		return compose(List.of(c1), List.of(g1), v -> f.apply((T1) v[0]));
	}

	static <B, C, T1, T2> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1,
													  StreamCodec<? super B, T2> c2, Function<C, T2> g2, BiFunction<T1, T2, C> f) {
		return compose(List.of(c1, c2), List.of(g1, g2), v -> f.apply((T1) v[0], (T2) v[1]));
	}

	static <B, C, T1, T2, T3> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1,
														  StreamCodec<? super B, T2> c2, Function<C, T2> g2,
														  StreamCodec<? super B, T3> c3, Function<C, T3> g3, Function3<T1, T2, T3, C> f) {
		return compose(List.of(c1, c2, c3), List.of(g1, g2, g3), v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2]));
	}

	static <B, C, T1, T2, T3, T4> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1,
															  StreamCodec<? super B, T2> c2, Function<C, T2> g2,
															  StreamCodec<? super B, T3> c3, Function<C, T3> g3,
															  StreamCodec<? super B, T4> c4, Function<C, T4> g4, Function4<T1, T2, T3, T4, C> f) {
		return compose(List.of(c1, c2, c3, c4), List.of(g1, g2, g3, g4), v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3]));
	}

	/**
	 * Composites stop at five fields here; Minecraft's StreamCodec has overloads for more.
	 */
	static <B, C, T1, T2, T3, T4, T5> StreamCodec<B, C> composite(StreamCodec<? super B, T1> c1, Function<C, T1> g1,
																  StreamCodec<? super B, T2> c2, Function<C, T2> g2,
																  StreamCodec<? super B, T3> c3, Function<C, T3> g3,
																  StreamCodec<? super B, T4> c4, Function<C, T4> g4,
																  StreamCodec<? super B, T5> c5, Function<C, T5> g5,
																  Function5<T1, T2, T3, T4, T5, C> f) {
		return compose(List.of(c1, c2, c3, c4, c5), List.of(g1, g2, g3, g4, g5),
				v -> f.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4]));
	}

	private static <B, C> StreamCodec<B, C> compose(List<StreamCodec<? super B, ?>> codecs, List<Function<C, ?>> getters,
													Function<Object[], C> constructor) {
		return of((buffer, value) -> {
			for (int i = 0; i < codecs.size(); i++) ((StreamCodec) codecs.get(i)).encode(buffer, getters.get(i).apply(value));
		}, buffer -> {
			Object[] values = new Object[codecs.size()];
			for (int i = 0; i < values.length; i++) values[i] = codecs.get(i).decode(buffer);
			return constructor.apply(values);
		});
	}
}
