// Stand-in for Minecraft's AABB.
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public AABB move(Vec3 delta) { return move(delta.x, delta.y, delta.z); }
	public AABB move(double dx, double dy, double dz) { return new AABB(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz); }
	public AABB inflate(double amount) { return new AABB(minX - amount, minY - amount, minZ - amount, maxX + amount, maxY + amount, maxZ + amount); }

	public boolean intersects(AABB other) {
		return minX < other.maxX && maxX > other.minX && minY < other.maxY && maxY > other.minY && minZ < other.maxZ && maxZ > other.minZ;
	}
}
