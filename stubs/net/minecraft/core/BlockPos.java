// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {
	public static BlockPos containing(double x, double y, double z) {
		return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public static BlockPos containing(Vec3 pos) { return containing(pos.x, pos.y, pos.z); }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
	public BlockPos below() { return offset(0, -1, 0); }

	public double distSqr(BlockPos other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}
}
