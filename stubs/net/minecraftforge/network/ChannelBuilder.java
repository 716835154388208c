// Stand-in for Forge's ChannelBuilder.
package net.minecraftforge.network;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class ChannelBuilder {
	private final Map<CustomPacketPayload.Type<?>, Channel.Route> routes = new HashMap<>();
	private boolean serverbound;
	/**
	 * The name is dropped here, and networkProtocolVersion drops the version; Forge uses both to
	 * identify the channel and to check that both sides agree.
	 */
	public static ChannelBuilder named(Identifier name) { return new ChannelBuilder(); }
	public ChannelBuilder networkProtocolVersion(int version) { return this; }
	public ChannelBuilder payloadChannel() { return this; }
	public ChannelBuilder play() { return this; }

	public ChannelBuilder serverbound() {
		serverbound = true;
		return this;
	}

	public ChannelBuilder clientbound() {
		serverbound = false;
		return this;
	}

	public <P extends CustomPacketPayload> ChannelBuilder addMain(CustomPacketPayload.Type<P> type, StreamCodec<? super RegistryFriendlyByteBuf, P> codec,
																  BiConsumer<P, CustomPayloadEvent.Context> handler) {
		routes.put(type, new Channel.Route(serverbound, codec, (BiConsumer<Object, CustomPayloadEvent.Context>) (BiConsumer<?, ?>) handler));
		return this;
	}

	public <T extends CustomPacketPayload> Channel<T> build() { return new Channel<>(routes); }
}
