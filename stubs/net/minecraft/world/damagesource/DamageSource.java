// Stand-in for Minecraft's DamageSource.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

import org.jspecify.annotations.Nullable;

public record DamageSource(DamageType type, @Nullable Entity causingEntity) {
	public boolean is(TagKey<DamageType> tag) { return type.tags().contains(tag); }
	public @Nullable Entity getEntity() { return causingEntity; }
}
