// Stand-in for Minecraft's TamableAnimal.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public abstract class TamableAnimal extends Animal {
	private @Nullable UUID owner;
	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }
	/**
	 * Nothing sets owner in this stub, so no entity matches; Minecraft sets it on taming.
	 */
	public boolean isOwnedBy(LivingEntity entity) { return entity.getUUID().equals(owner); }
}
