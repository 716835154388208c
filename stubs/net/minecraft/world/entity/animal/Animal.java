// Stand-in for Minecraft's Animal.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
	/**
	 * Never counts down here; Minecraft decrements it each tick.
	 */
	private int inLove;
	protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }
	public boolean canFallInLove() { return inLove <= 0; }
	public void setInLove() { inLove = 600; }
	public boolean isInLove() { return inLove > 0; }
}
