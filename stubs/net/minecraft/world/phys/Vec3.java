// Stand-in for Minecraft's Vec3.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class Vec3 {
	public static final Vec3 ZERO = new Vec3(0, 0, 0);
	public final double x;
	public final double y;
	public final double z;

	public Vec3(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static Vec3 atBottomCenterOf(BlockPos pos) { return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5); }
	public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }
	public Vec3 add(Vec3 other) { return add(other.x, other.y, other.z); }
	public Vec3 subtract(Vec3 other) { return add(-other.x, -other.y, -other.z); }
	public Vec3 scale(double factor) { return new Vec3(x * factor, y * factor, z * factor); }
	public double lengthSqr() { return x * x + y * y + z * z; }
	public double distanceToSqr(Vec3 other) { return subtract(other).lengthSqr(); }

	public Vec3 normalize() {
		double length = Math.sqrt(lengthSqr());
		return length < 1.0E-5 ? ZERO : scale(1.0 / length);
	}

	/**
	 * Rounds to two decimals, so (1, 0.5, 2.25) prints as (1.00, 0.50, 2.25); Minecraft prints
	 * each coordinate in full.
	 */
	@Override
	public String toString() { return String.format(java.util.Locale.ROOT, "(%.2f, %.2f, %.2f)", x, y, z); }
}
