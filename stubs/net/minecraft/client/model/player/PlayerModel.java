// Stand-in for Minecraft's PlayerModel.
package net.minecraft.client.model.player;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

public class PlayerModel extends EntityModel<AvatarRenderState> {
	public final ModelPart head;
	public final ModelPart body;

	public PlayerModel(ModelPart root, boolean slim) {
		super(root);
		this.head = root.getChild("head");
		this.body = root.getChild("body");
	}

	public static LayerDefinition createLayer(boolean slim) {
		// Only head, body and arms are built; the real layer also has legs, a hat and outer-layer
		// parts.
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition root = mesh.getRoot();
		int arm = slim ? 3 : 4;
		root.addOrReplaceChild("head", CubeListBuilder.create().addBox(-4, -8, -4, 8, 8, 8), PartPose.ZERO);
		root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16).addBox(-4, 0, -2, 8, 12, 4), PartPose.ZERO);
		root.addOrReplaceChild("right_arm", CubeListBuilder.create().texOffs(40, 16).addBox(1 - arm, -2, -2, arm, 12, 4), PartPose.offset(-5f, 2f, 0f));
		root.addOrReplaceChild("left_arm", CubeListBuilder.create().texOffs(32, 48).addBox(-1, -2, -2, arm, 12, 4), PartPose.offset(5f, 2f, 0f));
		return LayerDefinition.create(mesh, 64, 64);
	}
}
