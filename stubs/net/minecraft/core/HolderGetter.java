// Stand-in for Minecraft's HolderGetter.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface HolderGetter<T> {
	HolderSet.Named<T> getOrThrow(TagKey<T> tag);
}
