// Stand-in for Minecraft's TagValueInput.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;
import java.util.Optional;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.util.ProblemReporter;

public class TagValueInput {
	private final ProblemReporter reporter;
	private final DynamicOps<Tag> ops;
	private final CompoundTag tag;

	private TagValueInput(ProblemReporter reporter, DynamicOps<Tag> ops, CompoundTag tag) {
		this.reporter = reporter;
		this.ops = ops;
		this.tag = tag;
	}

	public static TagValueInput create(ProblemReporter reporter, RegistryAccess registryAccess, CompoundTag tag) {
		return new TagValueInput(reporter, registryAccess.createSerializationContext(NbtOps.INSTANCE), tag);
	}

	public Optional<String> getString(String key) { return tag.getString(key); }
	public String getStringOr(String key, String fallback) { return tag.getStringOr(key, fallback); }
	public int getIntOr(String key, int fallback) { return tag.getIntOr(key, fallback); }
	public float getFloatOr(String key, float fallback) { return tag.getFloatOr(key, fallback); }
	public long getLongOr(String key, long fallback) { return tag.getLongOr(key, fallback); }
	public boolean getBooleanOr(String key, boolean fallback) { return tag.getBooleanOr(key, fallback); }

	public <T> Optional<T> read(String key, Codec<T> codec) {
		Tag value = tag.get(key);
		return value == null ? Optional.empty() : codec.parse(ops, value).resultOrPartial(e -> reporter.report(key + ": " + e));
	}
}
