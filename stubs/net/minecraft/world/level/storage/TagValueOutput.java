// Stand-in for Minecraft's TagValueOutput.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.util.ProblemReporter;
import org.jspecify.annotations.Nullable;

public class TagValueOutput {
	private final ProblemReporter reporter;
	private final DynamicOps<Tag> ops;
	private final CompoundTag tag = new CompoundTag();

	private TagValueOutput(ProblemReporter reporter, DynamicOps<Tag> ops) {
		this.reporter = reporter;
		this.ops = ops;
	}

	public static TagValueOutput createWithContext(ProblemReporter reporter, RegistryAccess registryAccess) {
		return new TagValueOutput(reporter, registryAccess.createSerializationContext(NbtOps.INSTANCE));
	}

	public void putString(String key, String value) { tag.putString(key, value); }
	public void putInt(String key, int value) { tag.putInt(key, value); }
	public void putFloat(String key, float value) { tag.putFloat(key, value); }
	public void putLong(String key, long value) { tag.putLong(key, value); }
	public void putBoolean(String key, boolean value) { tag.putBoolean(key, value); }

	public <T> void store(String key, Codec<T> codec, T value) {
		codec.encodeStart(ops, value).resultOrPartial(e -> reporter.report(key + ": " + e)).ifPresent(t -> tag.put(key, t));
	}

	public CompoundTag buildResult() { return tag; }
}
