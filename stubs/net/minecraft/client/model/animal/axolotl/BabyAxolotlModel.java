// Stand-in for Minecraft's BabyAxolotlModel.
package net.minecraft.client.model.animal.axolotl;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.AxolotlRenderState;

public class BabyAxolotlModel extends EntityModel<AxolotlRenderState> {
	public BabyAxolotlModel(ModelPart root) {
		super(root);
		// Only checks these parts exist; unlike the real model, nothing is kept or animated.
		root.getChild("body").getChild("head");
	}
}
