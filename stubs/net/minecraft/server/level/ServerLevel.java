// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final ResourceKey<Level> dimension;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		super(false);
		this.server = server;
		this.dimension = dimension;
	}

	public MinecraftServer getServer() { return server; }
	public ResourceKey<Level> dimension() { return dimension; }

	/** Adds an entity that keeps its saved UUID; refused if that UUID is already in the level. */
	public boolean addWithUUID(Entity entity) { return getEntity(entity.getUUID()) == null && addFreshEntity(entity); }

	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Sends nothing; Minecraft returns how many players received the particles.
		return count;
	}

	public void tick() {
		gameTime++;
		for (Entity entity : List.copyOf(entities())) {
			if (!entity.isPassenger()) { tickEntity(entity); }
		}
		entities().removeIf(Entity::isRemoved);
		for (Entity entity : List.copyOf(entities())) {
			if (entity instanceof ServerPlayer player && player.client != null) { player.client.track(this); }
		}
	}

	private void tickEntity(Entity entity) {
		if (entity.isRemoved() || entity.level() != this) { return; }
		entity.tickCount++;
		entity.tick();
		for (Entity passenger : List.copyOf(entity.getPassengers())) {
			// Riders go on top of the bounding box; Minecraft asks the vehicle where to place
			// them.
			passenger.setPos(entity.getX(), entity.getBoundingBox().maxY(), entity.getZ());
			tickEntity(passenger);
		}
	}
}
