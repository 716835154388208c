// Stand-in for Minecraft's AdultAxolotlModel.
package net.minecraft.client.model.animal.axolotl;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.state.AxolotlRenderState;

public class AdultAxolotlModel extends EntityModel<AxolotlRenderState> {
	public final ModelPart body;
	public final ModelPart head;

	/**
	 * No setupAnim override, so parts keep their baked pose; the real model animates legs, gills
	 * and tail.
	 */
	public AdultAxolotlModel(ModelPart root) {
		super(root);
		this.body = root.getChild("body");
		this.head = body.getChild("head");
	}

	private static CubeListBuilder box(int u, int v, float x, float y, float z, float w, float h, float d) {
		return CubeListBuilder.create().texOffs(u, v).addBox(x, y, z, w, h, d);
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition mesh = new MeshDefinition();
		PartDefinition body = mesh.getRoot().addOrReplaceChild("body", box(0, 11, -4, -2, -9, 8, 4, 10), PartPose.offset(0f, 20f, 5f));
		PartDefinition head = body.addOrReplaceChild("head", box(0, 1, -4, -3, -5, 8, 5, 5), PartPose.offset(0f, 0f, -9f));
		head.addOrReplaceChild("top_gills", box(3, 37, -4, -3, 0, 8, 3, 0), PartPose.offset(0f, -3f, -1f));
		head.addOrReplaceChild("left_gills", box(0, 40, -3, -5, 0, 3, 7, 0), PartPose.offset(-4f, 0f, -1f));
		head.addOrReplaceChild("right_gills", box(11, 40, 0, -5, 0, 3, 7, 0), PartPose.offset(4f, 0f, -1f));
		CubeListBuilder leg = box(2, 13, -1, 0, 0, 3, 5, 0);
		body.addOrReplaceChild("right_hind_leg", leg, PartPose.offset(-3.5f, 1f, -1f));
		body.addOrReplaceChild("left_hind_leg", leg, PartPose.offset(3.5f, 1f, -1f));
		body.addOrReplaceChild("right_front_leg", leg, PartPose.offset(-3.5f, 1f, -8f));
		body.addOrReplaceChild("left_front_leg", leg, PartPose.offset(3.5f, 1f, -8f));
		body.addOrReplaceChild("tail", box(2, 19, 0, -3, 0, 0, 5, 12), PartPose.offset(0f, 0f, 1f));
		return LayerDefinition.create(mesh, 64, 64);
	}
}
