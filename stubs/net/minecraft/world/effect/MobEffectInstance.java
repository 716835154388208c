// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
	private final Holder<MobEffect> effect;
	private int duration;
	private final int amplifier;
	public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public Holder<MobEffect> getEffect() { return effect; }
	public int getDuration() { return duration; }

	/** Counts a tick down; true once the effect has run out. */
	public boolean tickDown() { return --duration <= 0; }
}
