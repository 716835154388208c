// Stand-in for Minecraft's LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
		extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
	protected M model;
	protected final List<RenderLayer<S, M>> layers = new ArrayList<>();

	protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
		super(context);
		// Shadow radius is dropped; the real one keeps it for the shadow.
		this.model = model;
	}

	public final boolean addLayer(RenderLayer<S, M> layer) { return layers.add(layer); }
	public List<RenderLayer<S, M>> layers() { return layers; }

	@Override
	public M getModel() { return model; }
	public abstract Identifier getTextureLocation(S state);
	protected int getModelTint(S state) { return -1; }

	protected void scale(S state, PoseStack poseStack) {
	}

	@Override
	public void extractRenderState(T entity, S state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		state.yRot = entity.getYRot();
		state.xRot = entity.getXRot();
		state.isBaby = entity.isBaby();
	}

	@Override
	public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector) {
		poseStack.pushPose();
		// Only this scale hook shapes the pose; the real submit also rotates, flips and shifts it
		// before the model.
		scale(state, poseStack);
		model.setupAnim(state);
		collector.submitModel(model, state, poseStack, getTextureLocation(state), state.lightCoords, OverlayTexture.NO_OVERLAY,
				getModelTint(state), state.outlineColor);
		for (RenderLayer<S, M> layer : layers) { layer.submit(poseStack, collector, state.lightCoords, state, state.yRot, state.xRot); }
		poseStack.popPose();
	}
}
