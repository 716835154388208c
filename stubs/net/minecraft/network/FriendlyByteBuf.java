// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import java.util.UUID;
import net.minecraft.core.UUIDUtil;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.EndTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.codec.ByteBufCodecs;
import org.jspecify.annotations.Nullable;

@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
	public FriendlyByteBuf(ByteBuf source) { super(source); }

	public FriendlyByteBuf writeVarInt(int value) {
		ByteBufCodecs.VAR_INT.encode(this, value);
		return this;
	}

	public int readVarInt() { return ByteBufCodecs.VAR_INT.decode(this); }

	public FriendlyByteBuf writeUtf(String value) {
		ByteBufCodecs.STRING_UTF8.encode(this, value);
		return this;
	}

	public String readUtf() { return ByteBufCodecs.STRING_UTF8.decode(this); }

	public FriendlyByteBuf writeUUID(UUID value) {
		UUIDUtil.STREAM_CODEC.encode(this, value);
		return this;
	}

	public UUID readUUID() { return UUIDUtil.STREAM_CODEC.decode(this); }

	public FriendlyByteBuf writeNbt(@Nullable Tag tag) {
		ByteBufCodecs.TAG.encode(this, tag == null ? EndTag.INSTANCE : tag);
		return this;
	}

	public @Nullable CompoundTag readNbt() { return ByteBufCodecs.TAG.decode(this) instanceof CompoundTag c ? c : null; }
}
