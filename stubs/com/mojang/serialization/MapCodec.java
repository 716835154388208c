// Stand-in for DataFixerUpper's MapCodec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class MapCodec<A> {
	public abstract <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> out);

	public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> in);

	public Codec<A> codec() {
		MapCodec<A> self = this;
		return new Codec<>() {
			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
				return self.encode(value, ops, new LinkedHashMap<>()).map(ops::createMap);
			}

			public <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return ops.getMap(input).flatMap(map -> self.decode(ops, map)); }
		};
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
}
