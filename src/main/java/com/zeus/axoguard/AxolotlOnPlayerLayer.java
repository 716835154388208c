/*
 * Draws the axolotls a player carries, one on the head and one on the shoulder, as an extra layer
 * on the player model. Each frame `submit` looks up the live client entity behind the render
 * state, reads the axolotl NBT stored in its attachments, and for each one present positions,
 * scales and submits a land-posed axolotl model. The texture comes from the stored variant, and
 * any body armor is drawn through the equipment renderer.
 */
package com.zeus.axoguard;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.animal.axolotl.AdultAxolotlModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.EquipmentLayerRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.AxolotlRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityEquipment;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;

public class AxolotlOnPlayerLayer extends RenderLayer<AvatarRenderState, PlayerModel> {
    /**
     * Uniform scale for the head axolotl; the shoulder one below is drawn smaller.
     */
    private static final float HEAD_SCALE = 0.75f;
    private static final float SHOULDER_SCALE = 0.5f;
    /**
     * Applied after scaling, so the real offset is 1.34375 × scale, e.g. 0.671875 at shoulder
     * scale 0.5.
     */
    private static final float BELLY_HEIGHT = 1.34375f;
    private static final float SHOULDER_X = 0.4f;
    /**
     * Added to the shoulder Y offset only while the player is crouching.
     */
    private static final float CROUCHING_SHOULDER_DROP = 0.2f;

    private final AdultAxolotlModel model;
    /**
     * Baked from the armor layer so armor is drawn on its own geometry rather than on the body
     * model.
     */
    private final AdultAxolotlModel armorModel;
    private final EquipmentLayerRenderer equipmentRenderer;

    /**
     * Both models are baked once here, because the entity renderer context is only available at
     * construction.
     */
    public AxolotlOnPlayerLayer(RenderLayerParent<AvatarRenderState, PlayerModel> parent, EntityRendererProvider.Context context) {
        super(parent);
        this.model = new AdultAxolotlModel(context.getModelSet().bakeLayer(ModelLayers.AXOLOTL));
        this.armorModel = new AdultAxolotlModel(context.getModelSet().bakeLayer(AxolotlArmorModel.LAYER));
        this.equipmentRenderer = context.getEquipmentRenderer();
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector nodeCollector, int packedLight, AvatarRenderState state, float yRot, float xRot) {
        // The render state carries only an entity id, so the live entity is fetched to reach its
        // attachments; rendering is skipped when there is no level or no entity with that id.
        Entity entity = Minecraft.getInstance().level != null ? Minecraft.getInstance().level.getEntity(state.id) : null;
        if (entity == null) {
            return;
        }
        CompoundTag carried = AxoguardData.get(entity, AxoguardAttachments.CARRIED_AXOLOTL);
        if (AxoguardData.has(entity, AxoguardAttachments.CARRIED_AXOLOTL)) {
            poseStack.pushPose();
            // Following the head part makes the axolotl turn and tilt with the head; the 0.5 shift
            // is along the head's own Y axis.
            this.getParentModel().head.translateAndRotate(poseStack);
            poseStack.translate(0f, -0.5f, 0f);
            submitAxolotl(poseStack, nodeCollector, packedLight, state, HEAD_SCALE, variantOf(carried), armorOf(carried, entity));
            poseStack.popPose();
        }
        CompoundTag onShoulder = AxoguardData.get(entity, AxoguardAttachments.SHOULDER_AXOLOTL);
        if (AxoguardData.has(entity, AxoguardAttachments.SHOULDER_AXOLOTL)) {
            poseStack.pushPose();
            // Unlike the head case, no model part transform is applied, so this axolotl follows
            // the layer's base pose, 0.4 units to one side.
            poseStack.translate(SHOULDER_X, state.isCrouching ? CROUCHING_SHOULDER_DROP : 0f, 0f);
            submitAxolotl(poseStack, nodeCollector, packedLight, state, SHOULDER_SCALE, variantOf(onShoulder), armorOf(onShoulder, entity));
            poseStack.popPose();
        }
    }

    private void submitAxolotl(PoseStack poseStack, SubmitNodeCollector nodeCollector, int packedLight, AvatarRenderState state, float scale, Axolotl.Variant variant, ItemStack armor) {
        // Scale is applied before the belly offset, so that offset shrinks with the same factor.
        poseStack.scale(scale, scale, scale);
        poseStack.translate(0f, -BELLY_HEIGHT, 0f);

        // A fresh state per call; ground factor 1 and water factor 0 select the land pose, and the
        // player's age keeps idle animation time running.
        AxolotlRenderState axolotlState = new AxolotlRenderState();
        axolotlState.variant = variant;
        axolotlState.ageInTicks = state.ageInTicks;
        axolotlState.onGroundFactor = 1f;
        axolotlState.inWaterFactor = 0f;

        // Passing the player's outline color makes a glowing player's axolotl glow too.
        nodeCollector.submitModel(model, axolotlState, poseStack, textureOf(variant), packedLight, OverlayTexture.NO_OVERLAY, state.outlineColor);

        Equippable equippable = armor.get(DataComponents.EQUIPPABLE);
        // Armor is drawn only when the body item has an equippable component with an asset id; an
        // empty stack has none and is skipped.
        if (equippable != null && equippable.assetId().isPresent()) {
            equipmentRenderer.renderLayers(AxolotlArmorModel.AXOLOTL_BODY, equippable.assetId().get(), armorModel, axolotlState, armor, poseStack, nodeCollector, packedLight, state.outlineColor);
        }
    }

    private static Axolotl.Variant variantOf(CompoundTag axolotl) {
        // A missing or unreadable "Variant" entry falls back to the default variant.
        return axolotl.read("Variant", Axolotl.Variant.LEGACY_CODEC).orElse(Axolotl.Variant.DEFAULT);
    }

    private static ItemStack armorOf(CompoundTag axolotl, Entity entity) {
        // Decoding uses the entity's registry access so registry-backed item data resolves; any
        // decode failure or absent tag yields an empty stack.
        return axolotl.read("equipment", EntityEquipment.CODEC, entity.registryAccess().createSerializationContext(NbtOps.INSTANCE))
                .map(equipment -> equipment.get(EquipmentSlot.BODY))
                .orElse(ItemStack.EMPTY);
    }

    private static Identifier textureOf(Axolotl.Variant variant) {
        // Locale.ROOT keeps formatting independent of the system locale; a variant whose getName()
        // is "blue" maps to minecraft:textures/entity/axolotl/axolotl_blue.png.
        return Identifier.withDefaultNamespace(String.format(Locale.ROOT, "textures/entity/axolotl/axolotl_%s.png", variant.getName()));
    }
}
