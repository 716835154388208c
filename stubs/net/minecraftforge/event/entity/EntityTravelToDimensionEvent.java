// Stand-in for Forge's EntityTravelToDimensionEvent.
package net.minecraftforge.event.entity;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.event.Cancellable;

public class EntityTravelToDimensionEvent implements Cancellable {
	private final Entity entity;
	private final ResourceKey<Level> dimension;

	public EntityTravelToDimensionEvent(Entity entity, ResourceKey<Level> dimension) {
		this.entity = entity;
		this.dimension = dimension;
	}

	public Entity getEntity() { return entity; }
}
