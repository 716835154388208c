// Stand-in for Minecraft's RandomSource.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
	private final Random random = new Random();
	public int nextInt(int bound) { return random.nextInt(bound); }
	public int nextIntBetweenInclusive(int min, int max) { return min + random.nextInt(max - min + 1); }
	public float nextFloat() { return random.nextFloat(); }
}
