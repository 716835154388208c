// Stand-in for Minecraft's EntityDimensions.
package net.minecraft.world.entity;

import net.minecraft.world.phys.*;

public record EntityDimensions(float width, float height) {
	public AABB makeBoundingBox(Vec3 pos) {
		double half = width / 2.0;
		return new AABB(pos.x - half, pos.y, pos.z - half, pos.x + half, pos.y + height, pos.z + half);
	}
}
