// Stand-in for Minecraft's SimpleEquipmentLayer.
package net.minecraft.client.renderer.entity.layers;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;

public class SimpleEquipmentLayer<S extends LivingEntityRenderState, RM extends EntityModel<? super S>, EM extends EntityModel<? super S>>
		extends RenderLayer<S, RM> {
	private final EquipmentLayerRenderer equipmentRenderer;
	private final EquipmentClientInfo.LayerType layer;
	private final Function<S, ItemStack> itemGetter;
	private final EM adultModel;
	private final EM babyModel;

	public SimpleEquipmentLayer(RenderLayerParent<S, RM> parent, EquipmentLayerRenderer equipmentRenderer, EquipmentClientInfo.LayerType layer,
			Function<S, ItemStack> itemGetter, EM adultModel, EM babyModel) {
		super(parent);
		this.equipmentRenderer = equipmentRenderer;
		this.layer = layer;
		this.itemGetter = itemGetter;
		this.adultModel = adultModel;
		this.babyModel = babyModel;
	}

	@Override
	public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, S state, float yRot, float xRot) {
		ItemStack stack = itemGetter.apply(state);
		if (stack.isEmpty()) return;
		Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
		EM model = state.isBaby ? babyModel : adultModel;
		if (equippable == null || equippable.assetId().isEmpty() || model == null) return;
		model.setupAnim(state);
		equipmentRenderer.renderLayers(layer, equippable.assetId().get(), model, state, stack, poseStack, collector, light, state.outlineColor);
	}
}
