// Stand-in for Minecraft's SubmitNodeCollector.
package net.minecraft.client.renderer;

import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.resources.*;

public class SubmitNodeCollector {
	// texture is null for equipment; equipmentLayer/equipmentAsset are null for plain models.
	public record SubmittedModel(EntityModel<?> model, EntityRenderState state, Identifier texture, int tint, int light, int overlay,
			int outlineColor, EquipmentClientInfo.LayerType equipmentLayer, ResourceKey<?> equipmentAsset, PoseStack.Pose pose) {
	}

	private final List<SubmittedModel> models = new ArrayList<>();
	public List<SubmittedModel> models() { return models; }

	public <S extends EntityRenderState> void submitModel(EntityModel<? super S> model, S state, PoseStack poseStack, Identifier texture,
			int light, int overlay, int outlineColor) {
		submitModel(model, state, poseStack, texture, light, overlay, -1, outlineColor);
	}

	public <S extends EntityRenderState> void submitModel(EntityModel<? super S> model, S state, PoseStack poseStack, Identifier texture,
			int light, int overlay, int tint, int outlineColor) {
		// Only appends to the list; nothing is ever drawn.
		models.add(new SubmittedModel(model, state, texture, tint, light, overlay, outlineColor, null, null, poseStack.last()));
	}
}
