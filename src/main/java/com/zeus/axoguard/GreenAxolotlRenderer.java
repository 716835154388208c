/*
 * Draws the green axolotl with the vanilla adult and baby axolotl models, a fixed cyan texture
 * multiplied by a green tint, scaled by GreenAxolotl.SIZE, plus armor and saddle layers.
 * extractRenderState fills an AxoguardAxolotlRenderState, made by createRenderState, with the
 * entity's animation factors, animation states, body armor and saddle, which the layers then read.
 * Because it extends the generic ageable renderer and not the vanilla axolotl renderer, all
 * axolotl animation data is copied here by hand.
 */
package com.zeus.axoguard;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.animal.axolotl.AdultAxolotlModel;
import net.minecraft.client.model.animal.axolotl.BabyAxolotlModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.AgeableMobRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.layers.SimpleEquipmentLayer;
import net.minecraft.client.renderer.entity.state.AxolotlRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.axolotl.Axolotl;

/**
 * Green Axolotl renderer — the standard axolotl model in the cyan texture, tinted green
 * and scaled up, with its animation state copied like a regular axolotl's.
 */
public class GreenAxolotlRenderer extends AgeableMobRenderer<GreenAxolotl, AxolotlRenderState, EntityModel<AxolotlRenderState>> {

    /**
     * Vanilla cyan texture, used for every render state whatever its variant.
     */
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/axolotl/axolotl_cyan.png");

    /** Green sheen: multiplied over the cyan texture. */
    private static final int GREEN_TINT = 0xFF9CFF70;

    /**
     * Shadow radius is half the size multiplier: 0.5 * 2.5 = 1.25.
     */
    public GreenAxolotlRenderer(EntityRendererProvider.Context context) {
        super(context,
                new AdultAxolotlModel(context.bakeLayer(ModelLayers.AXOLOTL)),
                new BabyAxolotlModel(context.bakeLayer(ModelLayers.AXOLOTL_BABY)),
                0.5f * GreenAxolotl.SIZE);
        // Added before the saddle layer, so the armor is drawn first and the saddle over it.
        ArmoredAxolotlRenderer.addArmorLayer(this, context);
        // The saddle, drawn on an adult model baked from the saddle layer.
        this.addLayer(new SimpleEquipmentLayer<>(
                this,
                context.getEquipmentRenderer(),
                AxolotlArmorModel.AXOLOTL_SADDLE,
                AxoguardAxolotlRenderState::saddleOf,
                new AdultAxolotlModel(context.bakeLayer(AxolotlArmorModel.SADDLE_LAYER)),
                null));
    }

    @Override
    public Identifier getTextureLocation(AxolotlRenderState renderState) {
        // The same texture is returned whatever the state holds.
        return TEXTURE;
    }

    @Override
    protected int getModelTint(AxolotlRenderState renderState) {
        // The tint multiplies each texel's color, shifting the cyan toward green; the full alpha
        // byte leaves the texture's transparency unchanged.
        return GREEN_TINT;
    }

    @Override
    public AxolotlRenderState createRenderState() {
        // Returning this subtype is what lets extractRenderState cast the state and lets the
        // saddle layer read it through saddleOf.
        return new AxoguardAxolotlRenderState();
    }

    @Override
    public void extractRenderState(GreenAxolotl entity, AxolotlRenderState state, float partialTicks) {
        // The parent fills the shared living-entity and age fields before the axolotl-specific
        // ones are set.
        super.extractRenderState(entity, state, partialTicks);
        // Always the cyan variant.
        state.variant = Axolotl.Variant.CYAN;
        // The animator factors are sampled at the partial tick, so the blends between playing
        // dead, in water, on ground and moving stay smooth between ticks.
        state.playingDeadFactor = entity.playingDeadAnimator.getFactor(partialTicks);
        state.inWaterFactor = entity.inWaterAnimator.getFactor(partialTicks);
        state.onGroundFactor = entity.onGroundAnimator.getFactor(partialTicks);
        state.movingFactor = entity.movingAnimator.getFactor(partialTicks);
        // The model animations.
        state.swimAnimation.copyFrom(entity.swimAnimationState);
        // Each animation state is copied into the render state, which keeps its own snapshot for
        // this frame.
        state.walkAnimationState.copyFrom(entity.walkAnimationState);
        state.walkUnderWaterAnimationState.copyFrom(entity.walkUnderWaterAnimationState);
        state.idleOnGroundAnimationState.copyFrom(entity.idleOnGroundAnimationState);
        state.idleUnderWaterOnGroundAnimationState.copyFrom(entity.idleUnderWaterOnGroundAnimationState);
        state.idleUnderWaterAnimationState.copyFrom(entity.idleUnderWaterAnimationState);
        state.playDeadAnimationState.copyFrom(entity.playDeadAnimationState);
        ((AxoguardAxolotlRenderState) state).bodyArmor = entity.getItemBySlot(EquipmentSlot.BODY);
        ((AxoguardAxolotlRenderState) state).saddle = entity.getItemBySlot(EquipmentSlot.SADDLE);
    }

    @Override
    protected void scale(AxolotlRenderState renderState, PoseStack poseStack) {
        // The parent's scaling runs first and this multiplies on top of it, making the model 2.5
        // times larger on each axis to match SIZE.
        super.scale(renderState, poseStack);
        poseStack.scale(GreenAxolotl.SIZE, GreenAxolotl.SIZE, GreenAxolotl.SIZE);
    }
}
