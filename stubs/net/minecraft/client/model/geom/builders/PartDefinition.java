// Stand-in for Minecraft's PartDefinition.
package net.minecraft.client.model.geom.builders;

import java.util.*;

import net.minecraft.client.model.geom.*;

public class PartDefinition {
	private final List<CubeListBuilder.Box> cubes;
	private final PartPose pose;
	private final Map<String, PartDefinition> children = new LinkedHashMap<>();

	PartDefinition(List<CubeListBuilder.Box> cubes, PartPose pose) {
		this.cubes = cubes;
		this.pose = pose;
	}

	public PartDefinition addOrReplaceChild(String name, CubeListBuilder cubes, PartPose pose) {
		PartDefinition child = new PartDefinition(cubes.getCubes(), pose);
		PartDefinition old = children.put(name, child);
		if (old != null) child.children.putAll(old.children);
		return child;
	}

	public ModelPart bake(int texWidth, int texHeight) {
		Map<String, ModelPart> baked = new LinkedHashMap<>();
		children.forEach((name, child) -> baked.put(name, child.bake(texWidth, texHeight)));
		// Texture size never reaches the cubes here; the real bake uses it for each cube's UVs.
		ModelPart part = new ModelPart(cubes, baked);
		part.x = pose.x();
		part.y = pose.y();
		part.z = pose.z();
		part.xRot = pose.xRot();
		part.yRot = pose.yRot();
		part.zRot = pose.zRot();
		return part;
	}
}
