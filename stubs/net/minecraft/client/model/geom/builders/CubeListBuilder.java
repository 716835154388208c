// Stand-in for Minecraft's CubeListBuilder.
package net.minecraft.client.model.geom.builders;

import java.util.*;

public class CubeListBuilder {
	public record Box(int texU, int texV, float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {}
	private final List<Box> boxes = new ArrayList<>();
	private int texU;
	private int texV;
	public static CubeListBuilder create() { return new CubeListBuilder(); }

	public CubeListBuilder texOffs(int u, int v) {
		texU = u;
		texV = v;
		return this;
	}

	public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
		return addBox(x, y, z, width, height, depth, CubeDeformation.NONE);
	}

	public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
		boxes.add(new Box(texU, texV, x, y, z, width, height, depth, deformation));
		return this;
	}

	public List<Box> getCubes() { return List.copyOf(boxes); }
}
