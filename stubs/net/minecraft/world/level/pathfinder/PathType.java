// Stand-in for Minecraft's PathType.
package net.minecraft.world.level.pathfinder;

public enum PathType {
	/**
	 * Minecraft gives WATER a malus of 8.
	 */
	WATER(0.0F), LAVA(-1.0F);
	private final float malus;
	PathType(float malus) { this.malus = malus; }
	public float getMalus() { return malus; }
}
