// Stand-in for Minecraft's UUIDUtil.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import io.netty.buffer.ByteBuf;
import java.util.UUID;
import net.minecraft.network.codec.StreamCodec;

public final class UUIDUtil {
	public static final Codec<UUID> CODEC = new Codec<>() {
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, UUID id) {
			long most = id.getMostSignificantBits(), least = id.getLeastSignificantBits();
			return DataResult.success(ops.createIntArray(new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
		}

		public <T> DataResult<UUID> parse(DynamicOps<T> ops, T input) {
			return ops.getIntArray(input).flatMap(a -> a.length != 4 ? DataResult.error(() -> "UUID needs 4 ints, got " + a.length)
					: DataResult.success(new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL)));
		}
	};
	public static final Codec<UUID> STRING_CODEC = Codec.STRING.comapFlatMap(UUIDUtil::fromString, UUID::toString);
	public static final StreamCodec<ByteBuf, UUID> STREAM_CODEC = StreamCodec.of((buffer, id) -> {
		buffer.writeLong(id.getMostSignificantBits());
		buffer.writeLong(id.getLeastSignificantBits());
	}, buffer -> new UUID(buffer.readLong(), buffer.readLong()));

	private UUIDUtil() {}

	private static DataResult<UUID> fromString(String s) {
		try {
			return DataResult.success(UUID.fromString(s));
		} catch (IllegalArgumentException e) {
			return DataResult.error(() -> "Invalid UUID " + s);
		}
	}
}
