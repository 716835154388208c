// Stand-in for Minecraft's EquipmentLayerRenderer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;

public class EquipmentLayerRenderer {
	public <S extends EntityRenderState> void renderLayers(EquipmentClientInfo.LayerType layerType, ResourceKey<?> assetId,
			EntityModel<? super S> model, S state, ItemStack stack, PoseStack poseStack, SubmitNodeCollector collector,
			int light, int outlineColor) {
		// Ignores the stack and submits one untextured model, while Minecraft renders each
		// equipment layer with its texture, dye and trims.
		collector.models().add(new SubmitNodeCollector.SubmittedModel(model, state, null, -1, light, OverlayTexture.NO_OVERLAY,
				outlineColor, layerType, assetId, poseStack.last()));
	}
}
