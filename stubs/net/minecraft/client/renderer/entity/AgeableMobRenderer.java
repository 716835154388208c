// Stand-in for Minecraft's AgeableMobRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

public abstract class AgeableMobRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
		extends LivingEntityRenderer<T, S, M> {
	private final M adultModel;
	private final M babyModel;

	public AgeableMobRenderer(EntityRendererProvider.Context context, M adultModel, M babyModel, float shadowRadius) {
		super(context, adultModel, shadowRadius);
		this.adultModel = adultModel;
		this.babyModel = babyModel;
	}

	@Override
	public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector) {
		this.model = state.isBaby ? babyModel : adultModel;
		super.submit(state, poseStack, collector);
	}
}
