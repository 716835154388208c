// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.util.*;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();

	/**
	 * Only the overworld and the nether exist here; Minecraft also has the end.
	 */
	public MinecraftServer() {
		levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
		levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER));
	}

	public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }
	public ServerLevel getLevel(ResourceKey<Level> dimension) { return levels.get(dimension); }
	public DimensionDataStorage getDataStorage() { return dataStorage; }

	/** A player logs in to the overworld, playing on this machine's client if asked. */
	public ServerPlayer addPlayer(boolean withClient) {
		ServerPlayer player = new ServerPlayer(this, overworld());
		overworld().addFreshEntity(player);
		if (withClient) { player.client = new ClientLevel(player); }
		EventBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	/**
	 * Heals the same player object; Minecraft respawns with a new player entity.
	 */
	public void respawn(ServerPlayer player) {
		player.setHealth(player.getMaxHealth());
		EventBus.post(new PlayerEvent.PlayerRespawnEvent(player));
	}

	public void tick() { levels.values().forEach(ServerLevel::tick); }
}
