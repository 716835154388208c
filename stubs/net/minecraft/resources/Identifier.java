// Stand-in for Minecraft's Identifier.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public final class Identifier {
	public static final Codec<Identifier> CODEC = Codec.STRING.comapFlatMap(Identifier::read, Identifier::toString);
	public static final StreamCodec<ByteBuf, Identifier> STREAM_CODEC = ByteBufCodecs.STRING_UTF8.map(Identifier::parse, Identifier::toString);

	private final String namespace;
	private final String path;

	private Identifier(String namespace, String path) {
		// Invalid text throws IllegalArgumentException here, where Minecraft throws its own
		// identifier exception type.
		if (!namespace.matches("[a-z0-9_.-]*") || !path.matches("[a-z0-9_./-]*")) {
			throw new IllegalArgumentException("Invalid identifier: " + namespace + ":" + path);
		}
		this.namespace = namespace;
		this.path = path;
	}

	public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
	public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }

	public static Identifier parse(String id) {
		int colon = id.indexOf(':');
		return colon < 1 ? withDefaultNamespace(id.substring(colon + 1)) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
	}

	private static DataResult<Identifier> read(String id) {
		try {
			return DataResult.success(parse(id));
		} catch (IllegalArgumentException e) {
			return DataResult.error(e::getMessage);
		}
	}

	public String getNamespace() { return namespace; }
	public String getPath() { return path; }

	@Override
	public String toString() { return namespace + ":" + path; }

	@Override
	public boolean equals(Object o) { return o instanceof Identifier other && namespace.equals(other.namespace) && path.equals(other.path); }

	@Override
	public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
}
