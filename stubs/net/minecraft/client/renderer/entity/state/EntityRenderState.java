// Stand-in for Minecraft's EntityRenderState.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.EntityType;

public class EntityRenderState {
	public static final int NO_OUTLINE = 0;
	public EntityType<?> entityType;
	public float ageInTicks;
	public int lightCoords = 0xF000F0;
	public int outlineColor = NO_OUTLINE;
}
