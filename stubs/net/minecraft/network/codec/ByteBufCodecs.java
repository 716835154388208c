// Stand-in for Minecraft's ByteBufCodecs.
package net.minecraft.network.codec;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;

public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
	StreamCodec<ByteBuf, Integer> INT = StreamCodec.of(ByteBuf::writeInt, ByteBuf::readInt);
	StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of(ByteBufCodecs::writeVarInt, ByteBufCodecs::readVarInt);
	StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);
	/**
	 * No length check here; Minecraft's STRING_UTF8 refuses strings over 32767 characters.
	 */
	StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buffer, s) -> {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		writeVarInt(buffer, bytes.length);
		buffer.writeBytes(bytes);
	}, buffer -> {
		byte[] bytes = new byte[readVarInt(buffer)];
		buffer.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	});
	/**
	 * Uses this stub's tag format with no size limit; Minecraft's TAG codec caps how much NBT it
	 * reads.
	 */
	StreamCodec<ByteBuf, Tag> TAG = StreamCodec.of((buffer, tag) -> {
		try {
			Tag.writeAny(tag, new ByteBufOutputStream(buffer));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}, buffer -> {
		try {
			return Tag.readAny(new ByteBufInputStream(buffer));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	});
	StreamCodec<ByteBuf, CompoundTag> COMPOUND_TAG = TAG.map(tag -> {
		if (tag instanceof CompoundTag c) return c;
		throw new IllegalStateException("Not a compound tag: " + tag);
	}, c -> c);

	private static void writeVarInt(ByteBuf buffer, int value) {
		while ((value & ~0x7F) != 0) {
			buffer.writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		buffer.writeByte(value);
	}

	private static int readVarInt(ByteBuf buffer) {
		int value = 0;
		for (int shift = 0; ; shift += 7) {
			byte b = buffer.readByte();
			value |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return value;
			if (shift >= 28) throw new IllegalStateException("VarInt too big");
		}
	}

	static <T> StreamCodec<ByteBuf, T> idMapper(IntFunction<T> byId, ToIntFunction<T> toId) {
		return StreamCodec.of((buffer, value) -> writeVarInt(buffer, toId.applyAsInt(value)), buffer -> byId.apply(readVarInt(buffer)));
	}

}
