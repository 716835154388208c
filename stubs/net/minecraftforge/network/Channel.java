// Stand-in for Forge's Channel.
package net.minecraftforge.network;

import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class Channel<T extends CustomPacketPayload> {
	record Route(boolean serverbound, StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, BiConsumer<Object, CustomPayloadEvent.Context> handler) {
	}

	private final Map<CustomPacketPayload.Type<?>, Route> routes;
	Channel(Map<CustomPacketPayload.Type<?>, Route> routes) { this.routes = routes; }

	public void send(T payload, PacketDistributor.PacketTarget target) {
		Route route = routes.get(payload.type());
		if (route == null || route.serverbound() != target.toServer()) {
			throw new IllegalArgumentException("No " + (target.toServer() ? "serverbound" : "clientbound") + " route for " + payload.type());
		}
		if (target.toServer()) {
			ClientLevel client = (ClientLevel) Minecraft.getInstance().level;
			if (client != null) { deliver(route, payload, new CustomPayloadEvent.Context(client.serverPlayer)); }
		} else {
			for (ServerPlayer player : target.players()) {
				if (player.client != null) { deliver(route, payload, new CustomPayloadEvent.Context(null)); }
			}
		}
	}

	/**
	 * Runs the codec both ways and calls the handler at once on the sending thread, where Forge
	 * sends the bytes over a connection and handles them when they arrive.
	 */
	private static void deliver(Route route, Object payload, CustomPayloadEvent.Context context) {
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), new RegistryAccess());
		((StreamCodec<RegistryFriendlyByteBuf, Object>) route.codec()).encode(buf, payload);
		Object decoded = ((StreamCodec<RegistryFriendlyByteBuf, Object>) route.codec()).decode(buf);
		route.handler().accept(decoded, context);
	}
}
