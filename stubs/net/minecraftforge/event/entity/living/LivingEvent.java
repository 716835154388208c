// Stand-in for Forge's LivingEvent and its LivingTickEvent (cancelling it skips the entity's tick).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.event.Cancellable;

public class LivingEvent {
	private final LivingEntity entity;
	public LivingEvent(LivingEntity entity) { this.entity = entity; }
	public LivingEntity getEntity() { return entity; }

	public static class LivingTickEvent extends LivingEvent implements Cancellable {
		public LivingTickEvent(LivingEntity entity) { super(entity); }
	}
}
