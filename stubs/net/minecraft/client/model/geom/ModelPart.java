// Stand-in for Minecraft's ModelPart.
package net.minecraft.client.model.geom;

import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.builders.CubeListBuilder;

public final class ModelPart {
	public float x, y, z, xRot, yRot, zRot;
	public final List<CubeListBuilder.Box> cubes;
	private final Map<String, ModelPart> children;

	public ModelPart(List<CubeListBuilder.Box> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null) throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	// Offsets are in pixels (1/16 block); the stand-in PoseStack has no rotation.
	public void translateAndRotate(PoseStack poseStack) { poseStack.translate(x / 16f, y / 16f, z / 16f); }
}
