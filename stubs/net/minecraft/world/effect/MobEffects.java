// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class MobEffects {
	public static final Holder<MobEffect> REGENERATION = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(
			BuiltInRegistries.MOB_EFFECT.register(Identifier.withDefaultNamespace("regeneration"), new MobEffect(MobEffectCategory.BENEFICIAL, 0xCD5CAB)));

	private MobEffects() {
	}
}
