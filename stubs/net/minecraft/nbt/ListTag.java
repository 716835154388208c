// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();

	public Tag get(int index) { return list.get(index); }
	public int size() { return list.size(); }
	public Tag set(int index, Tag tag) { return list.set(index, Objects.requireNonNull(tag)); }
	public void add(int index, Tag tag) { list.add(index, Objects.requireNonNull(tag)); }
	public Tag remove(int index) { return list.remove(index); }
	public byte getId() { return 9; }

	/**
	 * Writes the count, then a type byte per element; Minecraft writes one element type before the
	 * count.
	 */
	public void write(DataOutput out) throws IOException {
		out.writeInt(list.size());
		for (Tag tag : list) Tag.writeAny(tag, out);
	}

	@Override
	public ListTag copy() {
		ListTag copy = new ListTag();
		for (Tag tag : list) copy.add(tag.copy());
		return copy;
	}
}
