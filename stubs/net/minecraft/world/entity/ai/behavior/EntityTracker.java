// Stand-in for Minecraft's EntityTracker.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public record EntityTracker(Entity entity, boolean trackEyeHeight) implements PositionTracker {
	public Entity getEntity() { return entity; }

	/**
	 * Ignores trackEyeHeight here; Minecraft adds the entity's eye height when that flag is set.
	 */
	@Override
	public Vec3 currentPosition() { return entity.position(); }
}
