// Stand-in for Minecraft's WalkTarget.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.behavior.*;

public class WalkTarget {
	private final PositionTracker target;
	private final float speedModifier;
	private final int closeEnoughDist;

	public WalkTarget(Entity entity, float speedModifier, int closeEnoughDist) {
		this.target = new EntityTracker(entity, false);
		this.speedModifier = speedModifier;
		this.closeEnoughDist = closeEnoughDist;
	}

	public PositionTracker getTarget() { return target; }
	public float getSpeedModifier() { return speedModifier; }
	public int getCloseEnoughDist() { return closeEnoughDist; }
}
