// Stand-in for Minecraft's EndTag.
package net.minecraft.nbt;

import java.io.DataOutput;

public enum EndTag implements Tag {
	INSTANCE;

	public byte getId() { return 0; }

	public void write(DataOutput out) {}
}
