// Stand-in for Mojang's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class PoseStack {
	/**
	 * Offset and scale only, no rotation, unlike the real PoseStack's matrices.
	 */
	public record Pose(float x, float y, float z, float scaleX, float scaleY, float scaleZ) {}
	private final Deque<Pose> poses = new ArrayDeque<>();
	public PoseStack() { poses.push(new Pose(0f, 0f, 0f, 1f, 1f, 1f)); }
	public void pushPose() { poses.push(poses.peek()); }

	public void popPose() {
		if (poses.size() == 1) throw new IllegalStateException("Pose stack underflow");
		poses.pop();
	}

	public Pose last() { return poses.peek(); }

	public void translate(float x, float y, float z) {
		Pose p = poses.pop();
		poses.push(new Pose(p.x + x * p.scaleX, p.y + y * p.scaleY, p.z + z * p.scaleZ, p.scaleX, p.scaleY, p.scaleZ));
	}

	public void scale(float x, float y, float z) {
		Pose p = poses.pop();
		poses.push(new Pose(p.x, p.y, p.z, p.scaleX * x, p.scaleY * y, p.scaleZ * z));
	}
}
