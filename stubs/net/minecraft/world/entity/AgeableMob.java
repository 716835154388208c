// Stand-in for Minecraft's AgeableMob.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public abstract class AgeableMob extends Mob {
	/**
	 * In this stub a baby is a plain flag with no age count, so it never grows up, unlike the
	 * game, where babyhood comes from a negative age.
	 */
	private boolean baby;
	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

	@Override
	public boolean isBaby() { return baby; }
	public void setBaby(boolean baby) { this.baby = baby; }
	public abstract @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner);
}
