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

	/**
	 * No length limit here; Minecraft's writeUtf and readUtf refuse strings over 32767 characters.
	 */
	public FriendlyByteBuf writeUtf(String value) {
		ByteBufCodecs.STRING_UTF8.encode(this, value);
		return this;
	}

	public String readUtf() { return ByteBufCodecs.STRING_UTF8.decode(this); }

}
