// Stand-in for Forge's PacketDistributor.
package net.minecraftforge.network;

import java.util.*;

import net.minecraft.server.level.*;
import net.minecraft.world.entity.Entity;

public final class PacketDistributor {
	public static final Server SERVER = new Server();
	public static final Player PLAYER = new Player();
	public static final TrackingEntityAndSelf TRACKING_ENTITY_AND_SELF = new TrackingEntityAndSelf();

	/** Where a payload goes: the players whose clients get it, or (toServer) the server. */
	public record PacketTarget(boolean toServer, List<ServerPlayer> players) {
	}

	public static final class Server {
		public PacketTarget noArg() { return new PacketTarget(true, List.of()); }
	}

	public static final class Player {
		public PacketTarget with(ServerPlayer player) { return new PacketTarget(false, List.of(player)); }
	}

	public static final class TrackingEntityAndSelf {
		public PacketTarget with(Entity entity) {
			List<ServerPlayer> players = new ArrayList<>();
			if (entity.level() instanceof ServerLevel level) {
				for (Entity other : level.entities()) {
					// A player counts when its client holds the entity, not by Forge's tracker;
					// client-less players, the entity included, are skipped.
					if (other instanceof ServerPlayer player && player.client != null
							&& (player == entity || player.client.getEntity(entity.getId()) != null)) {
						players.add(player);
					}
				}
			}
			return new PacketTarget(false, players);
		}
	}

	private PacketDistributor() {
	}
}
