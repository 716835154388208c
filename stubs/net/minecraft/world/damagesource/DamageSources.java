// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;

public class DamageSources {
	/**
	 * Each type's tags are fixed here; Minecraft loads damage type tags from data packs.
	 */
	private static final DamageType MOB = new DamageType("mob", Set.of());
	private static final DamageType LIGHTNING = new DamageType("lightningBolt", Set.of());
	private static final DamageType ON_FIRE = new DamageType("onFire", Set.of(DamageTypeTags.IS_FIRE, DamageTypeTags.BYPASSES_ARMOR));
	private static final DamageType LAVA = new DamageType("lava", Set.of(DamageTypeTags.IS_FIRE));
	private static final DamageType DRY_OUT = new DamageType("dryout", Set.of(DamageTypeTags.BYPASSES_ARMOR));
	public DamageSource mobAttack(Entity attacker) { return new DamageSource(MOB, attacker); }
	public DamageSource lightningBolt() { return new DamageSource(LIGHTNING, null); }
	public DamageSource onFire() { return new DamageSource(ON_FIRE, null); }
	public DamageSource lava() { return new DamageSource(LAVA, null); }
	public DamageSource dryOut() { return new DamageSource(DRY_OUT, null); }
}
