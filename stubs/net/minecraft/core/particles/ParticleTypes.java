// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final ParticleOptions HEART = new ParticleOptions() { };
	public static final ParticleOptions SMOKE = new ParticleOptions() { };
	public static final ParticleOptions HAPPY_VILLAGER = new ParticleOptions() { };
	public static final ParticleOptions BUBBLE_POP = new ParticleOptions() { };
	public static final ParticleOptions LAVA = new ParticleOptions() { };
	public static final ParticleOptions GLOW = new ParticleOptions() { };

	private ParticleTypes() {
	}
}
