// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import org.jspecify.annotations.Nullable;

public final class CompoundTag implements Tag {
	public static final Codec<CompoundTag> CODEC = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, CompoundTag value) {
			return DataResult.success(NbtOps.INSTANCE.convertTo(ops, value));
		}

		public <T> DataResult<CompoundTag> parse(DynamicOps<T> ops, T input) {
			return ops.convertTo(NbtOps.INSTANCE, input) instanceof CompoundTag c
					? DataResult.success(c) : DataResult.error(() -> "Not a compound tag: " + input);
		}
	};

	final Map<String, Tag> tags = new LinkedHashMap<>();

	public byte getId() { return 10; }

	/**
	 * Writes an int entry count, then each name and typed value; Minecraft writes type, name and
	 * value per entry and ends with an end tag, so the bytes differ.
	 */
	public void write(DataOutput out) throws IOException {
		out.writeInt(tags.size());
		for (Map.Entry<String, Tag> e : tags.entrySet()) {
			out.writeUTF(e.getKey());
			Tag.writeAny(e.getValue(), out);
		}
	}

	@Override
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.put(k, v.copy()));
		return copy;
	}

	public @Nullable Tag put(String key, Tag tag) { return tags.put(key, Objects.requireNonNull(tag)); }
	public @Nullable Tag get(String key) { return tags.get(key); }
	public boolean contains(String key) { return tags.containsKey(key); }
	public @Nullable Tag remove(String key) { return tags.remove(key); }
	public Set<String> keySet() { return tags.keySet(); }
	public boolean isEmpty() { return tags.isEmpty(); }
	public Optional<CompoundTag> getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? Optional.of(c) : Optional.empty(); }
	public CompoundTag getCompoundOrEmpty(String key) { return getCompound(key).orElseGet(CompoundTag::new); }
	public Optional<String> getString(String key) { return tags.get(key) instanceof StringTag(String s) ? Optional.of(s) : Optional.empty(); }
	public String getStringOr(String key, String fallback) { return getString(key).orElse(fallback); }

	private Optional<Number> number(String key) {
		return tags.get(key) instanceof Tag t ? NbtOps.INSTANCE.getNumberValue(t).result() : Optional.empty();
	}

	public int getIntOr(String key, int fallback) { return number(key).map(Number::intValue).orElse(fallback); }
	public float getFloatOr(String key, float fallback) { return number(key).map(Number::floatValue).orElse(fallback); }
	public long getLongOr(String key, long fallback) { return number(key).map(Number::longValue).orElse(fallback); }
	public boolean getBooleanOr(String key, boolean fallback) { return number(key).map(n -> n.byteValue() != 0).orElse(fallback); }
	public void putString(String key, String value) { put(key, new StringTag(value)); }
	public void putInt(String key, int value) { put(key, new IntTag(value)); }
	public void putFloat(String key, float value) { put(key, new FloatTag(value)); }
	public void putLong(String key, long value) { put(key, new LongTag(value)); }
	public void putBoolean(String key, boolean value) { put(key, new ByteTag((byte) (value ? 1 : 0))); }
	public <T> Optional<T> read(String key, Codec<T> codec) { return read(key, codec, NbtOps.INSTANCE); }

	public <T> Optional<T> read(String key, Codec<T> codec, DynamicOps<Tag> ops) {
		Tag tag = tags.get(key);
		return tag == null ? Optional.empty() : codec.parse(ops, tag).result();
	}

	public <T> void store(String key, Codec<T> codec, T value) { codec.encodeStart(NbtOps.INSTANCE, value).result().ifPresent(tag -> put(key, tag)); }

	@Override
	public boolean equals(Object o) { return o instanceof CompoundTag other && tags.equals(other.tags); }

	@Override
	public int hashCode() { return tags.hashCode(); }

	/**
	 * Prints the backing map, not the SNBT text Minecraft's CompoundTag produces.
	 */
	@Override
	public String toString() { return tags.toString(); }
}
