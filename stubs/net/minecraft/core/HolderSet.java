// Stand-in for Minecraft's HolderSet.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
	boolean contains(Holder<T> holder);

	record Named<T>(Registry<T> registry, TagKey<T> key) implements HolderSet<T> {
		@Override
		public boolean contains(Holder<T> holder) { return registry.getTag(key).contains(holder.value()); }
	}
}
