// Stand-in for Minecraft's AnimationState.
package net.minecraft.world.entity;

public class AnimationState {
	private long startTick = Long.MIN_VALUE;
	public void start(int tickCount) { startTick = tickCount; }
	public void stop() { startTick = Long.MIN_VALUE; }
	public void copyFrom(AnimationState other) { startTick = other.startTick; }
}
