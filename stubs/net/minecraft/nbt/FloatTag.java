// Stand-in for Minecraft's FloatTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public record FloatTag(float value) implements Tag {
	public byte getId() { return 5; }
	public void write(DataOutput out) throws IOException { out.writeFloat(value); }
}
