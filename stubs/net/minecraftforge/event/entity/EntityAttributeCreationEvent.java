// Stand-in for Forge's EntityAttributeCreationEvent.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public class EntityAttributeCreationEvent {
	/**
	 * A second put for a type overwrites here; Forge throws when the type already has attributes.
	 */
	public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { DefaultAttributes.put(type, supplier); }
}
