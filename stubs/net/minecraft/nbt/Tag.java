// Stand-in for Minecraft's Tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
	byte getId();

	void write(DataOutput out) throws IOException;

	default Tag copy() { return this; }

	static void writeAny(Tag tag, DataOutput out) throws IOException {
		out.writeByte(tag.getId());
		tag.write(out);
	}

	static Tag readAny(DataInput in) throws IOException {
		return switch (in.readByte()) {
			case 0 -> EndTag.INSTANCE;
			case 1 -> new ByteTag(in.readByte());
			case 3 -> new IntTag(in.readInt());
			case 4 -> new LongTag(in.readLong());
			case 5 -> new FloatTag(in.readFloat());
			case 6 -> new DoubleTag(in.readDouble());
			case 8 -> new StringTag(in.readUTF());
			case 9 -> {
				ListTag list = new ListTag();
				for (int n = in.readInt(); n > 0; n--) list.add(readAny(in));
				yield list;
			}
			case 10 -> {
				CompoundTag compound = new CompoundTag();
				for (int n = in.readInt(); n > 0; n--) compound.put(in.readUTF(), readAny(in));
				yield compound;
			}
			case 11 -> {
				int[] values = new int[in.readInt()];
				for (int i = 0; i < values.length; i++) values[i] = in.readInt();
				yield new IntArrayTag(values);
			}
			// Short, byte-array and long-array tags (2, 7, 12) throw here, unlike Minecraft's NBT
			// reader.
			default -> throw new IOException("Unknown tag type");
		};
	}
}
