// Stand-in for Minecraft's IntArrayTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public record IntArrayTag(int[] value) implements Tag {
	public byte getId() { return 11; }

	public void write(DataOutput out) throws IOException {
		out.writeInt(value.length);
		for (int v : value) out.writeInt(v);
	}

	@Override
	public IntArrayTag copy() { return new IntArrayTag(value.clone()); }

	@Override
	public boolean equals(Object o) { return o instanceof IntArrayTag(int[] other) && Arrays.equals(value, other); }

	@Override
	public int hashCode() { return Arrays.hashCode(value); }

	/**
	 * Minecraft prints SNBT such as [I;1,2] instead of this form.
	 */
	@Override
	public String toString() { return "IntArrayTag" + Arrays.toString(value); }
}
