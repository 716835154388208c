// Stand-in for Minecraft's EntityTypeTags (bound by the host in EntityTypes).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

public final class EntityTypeTags {
	public static final TagKey<EntityType<?>> AXOLOTL_HUNT_TARGETS = TagKey.create(Registries.ENTITY_TYPE, Identifier.withDefaultNamespace("axolotl_hunt_targets"));

	private EntityTypeTags() {
	}
}
