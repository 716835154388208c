// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> {
	T value();
	default boolean is(TagKey<T> tag) { return false; }
	default Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
	static <T> Holder<T> direct(T value) { return () -> value; }

	record Reference<T>(Registry<T> registry, ResourceKey<T> key, T value) implements Holder<T> {
		@Override
		public boolean is(TagKey<T> tag) { return registry.getTag(tag).contains(value); }

		@Override
		public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }
	}
}
