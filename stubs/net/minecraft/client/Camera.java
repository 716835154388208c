// Stand-in for Minecraft's Camera.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FogType;

public class Camera {
	private final Entity entity;
	public Camera(Entity entity) { this.entity = entity; }
	public Entity entity() { return entity; }
	/**
	 * Reports lava only; water gives NONE.
	 */
	public FogType getFluidInCamera() { return entity.isInLava() ? FogType.LAVA : FogType.NONE; }
}
