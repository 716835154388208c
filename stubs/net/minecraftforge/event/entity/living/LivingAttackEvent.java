// Stand-in for Forge's LivingAttackEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.event.Cancellable;

/**
 * Omits the damage amount that Forge's event carries.
 */
public class LivingAttackEvent extends LivingEvent implements Cancellable {
	private final DamageSource source;

	public LivingAttackEvent(LivingEntity entity, DamageSource source) {
		super(entity);
		this.source = source;
	}

	public DamageSource getSource() { return source; }
}
