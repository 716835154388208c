// Stand-in for Minecraft's AxolotlRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.animal.axolotl.*;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.state.AxolotlRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.axolotl.Axolotl;

public class AxolotlRenderer extends AgeableMobRenderer<Axolotl, AxolotlRenderState, EntityModel<AxolotlRenderState>> {
	public AxolotlRenderer(EntityRendererProvider.Context context) {
		super(context, new AdultAxolotlModel(context.bakeLayer(ModelLayers.AXOLOTL)),
				new BabyAxolotlModel(context.bakeLayer(ModelLayers.AXOLOTL_BABY)), 0.5f);
	}

	@Override
	public Identifier getTextureLocation(AxolotlRenderState state) {
		return Identifier.withDefaultNamespace("textures/entity/axolotl/axolotl_" + state.variant.getName() + ".png");
	}

	@Override
	public AxolotlRenderState createRenderState() { return new AxolotlRenderState(); }

	@Override
	public void extractRenderState(Axolotl entity, AxolotlRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		state.variant = entity.getVariant();
		state.playingDeadFactor = entity.playingDeadAnimator.getFactor(partialTick);
		state.inWaterFactor = entity.inWaterAnimator.getFactor(partialTick);
		state.onGroundFactor = entity.onGroundAnimator.getFactor(partialTick);
		state.movingFactor = entity.movingAnimator.getFactor(partialTick);
		state.swimAnimation.copyFrom(entity.swimAnimationState);
		state.walkAnimationState.copyFrom(entity.walkAnimationState);
		state.walkUnderWaterAnimationState.copyFrom(entity.walkUnderWaterAnimationState);
		state.idleOnGroundAnimationState.copyFrom(entity.idleOnGroundAnimationState);
		state.idleUnderWaterOnGroundAnimationState.copyFrom(entity.idleUnderWaterOnGroundAnimationState);
		state.idleUnderWaterAnimationState.copyFrom(entity.idleUnderWaterAnimationState);
		state.playDeadAnimationState.copyFrom(entity.playDeadAnimationState);
	}
}
