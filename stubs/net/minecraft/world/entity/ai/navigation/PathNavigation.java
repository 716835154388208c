// Stand-in for Minecraft's PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;

public class PathNavigation {
	private final Mob mob;
	public PathNavigation(Mob mob) { this.mob = mob; }

	/**
	 * Zeroes movement inputs; Minecraft's stop clears the current path instead.
	 */
	public void stop() {
		mob.zza = 0.0F;
		mob.xxa = 0.0F;
	}
}
