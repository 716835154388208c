// Stand-in for Minecraft's BinaryAnimator.
package net.minecraft.util;

public class BinaryAnimator {
	private final int length;
	private int ticks;
	private int ticksO;
	public BinaryAnimator(int length) { this.length = length; }

	public void tick(boolean on) {
		ticksO = ticks;
		ticks = Math.clamp(ticks + (on ? 1 : -1), 0, length);
	}

	public float getFactor(float partialTick) { return (ticksO + (ticks - ticksO) * partialTick) / length; }
}
