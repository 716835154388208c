// Stand-in for Minecraft's EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
	protected EntityRenderer(EntityRendererProvider.Context context) {
	}

	public abstract S createRenderState();

	/**
	 * Sets only type and age; the real renderer also fills position, bounds and more.
	 */
	public void extractRenderState(T entity, S state, float partialTick) {
		state.entityType = entity.getType();
		state.ageInTicks = entity.tickCount + partialTick;
	}

	public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector) {
	}
}
