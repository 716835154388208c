// Stand-in for Minecraft's NbtOps.
package net.minecraft.nbt;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NbtOps implements DynamicOps<Tag> {
	public static final NbtOps INSTANCE = new NbtOps();

	private NbtOps() {}

	public Tag empty() { return EndTag.INSTANCE; }
	public Tag createString(String value) { return new StringTag(value); }
	public Tag createByte(byte value) { return new ByteTag(value); }
	public Tag createInt(int value) { return new IntTag(value); }
	public Tag createLong(long value) { return new LongTag(value); }
	public Tag createFloat(float value) { return new FloatTag(value); }
	public Tag createDouble(double value) { return new DoubleTag(value); }
	public Tag createIntArray(int[] values) { return new IntArrayTag(values.clone()); }

	public Tag createList(List<Tag> values) {
		ListTag list = new ListTag();
		list.addAll(values);
		return list;
	}

	public Tag createMap(Map<String, Tag> values) {
		CompoundTag compound = new CompoundTag();
		values.forEach(compound::put);
		return compound;
	}

	public DataResult<String> getStringValue(Tag input) {
		return input instanceof StringTag(String s) ? DataResult.success(s) : DataResult.error(() -> "Not a string: " + input);
	}

	public DataResult<Number> getNumberValue(Tag input) {
		Number n = switch (input) {
			case ByteTag(byte v) -> v;
			case IntTag(int v) -> v;
			case LongTag(long v) -> v;
			case FloatTag(float v) -> v;
			case DoubleTag(double v) -> v;
			default -> null;
		};
		return n != null ? DataResult.success(n) : DataResult.error(() -> "Not a number: " + input);
	}

	public DataResult<int[]> getIntArray(Tag input) {
		return input instanceof IntArrayTag(int[] v) ? DataResult.success(v.clone()) : DataResult.error(() -> "Not an int array: " + input);
	}

	/**
	 * Only a ListTag reads as a list here; Minecraft's NbtOps also reads byte, int and long array
	 * tags as lists.
	 */
	public DataResult<List<Tag>> getList(Tag input) {
		return input instanceof ListTag list ? DataResult.success(List.copyOf(list)) : DataResult.error(() -> "Not a list: " + input);
	}

	public DataResult<Map<String, Tag>> getMap(Tag input) {
		return input instanceof CompoundTag c ? DataResult.success(Collections.unmodifiableMap(c.tags)) : DataResult.error(() -> "Not a compound: " + input);
	}

	public <U> U convertTo(DynamicOps<U> out, Tag input) {
		return switch (input) {
			case ByteTag(byte v) -> out.createByte(v);
			case IntTag(int v) -> out.createInt(v);
			case LongTag(long v) -> out.createLong(v);
			case FloatTag(float v) -> out.createFloat(v);
			case DoubleTag(double v) -> out.createDouble(v);
			case StringTag(String v) -> out.createString(v);
			case IntArrayTag(int[] v) -> out.createIntArray(v);
			case ListTag list -> out.createList(list.stream().map(t -> convertTo(out, t)).toList());
			case CompoundTag c -> {
				Map<String, U> map = new LinkedHashMap<>();
				c.tags.forEach((k, v) -> map.put(k, convertTo(out, v)));
				yield out.createMap(map);
			}
			default -> out.empty();
		};
	}
}
