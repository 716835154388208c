// Stand-in for Minecraft's EntityRendererProvider.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.layers.EquipmentLayerRenderer;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T, ?> create(Context context);

	class Context {
		private final EntityModelSet modelSet;
		private final EquipmentLayerRenderer equipmentRenderer;

		public Context(EntityModelSet modelSet, EquipmentLayerRenderer equipmentRenderer) {
			this.modelSet = modelSet;
			this.equipmentRenderer = equipmentRenderer;
		}

		public EntityModelSet getModelSet() { return modelSet; }
		public ModelPart bakeLayer(ModelLayerLocation location) { return modelSet.bakeLayer(location); }
		public EquipmentLayerRenderer getEquipmentRenderer() { return equipmentRenderer; }
	}
}
