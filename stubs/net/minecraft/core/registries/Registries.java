// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.material.Fluid;

public final class Registries {
	public static final ResourceKey<Registry<Item>> ITEM = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("item"));
	public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPE = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("entity_type"));
	public static final ResourceKey<Registry<MobEffect>> MOB_EFFECT = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("mob_effect"));
	public static final ResourceKey<Registry<Potion>> POTION = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("potion"));
	public static final ResourceKey<Registry<MenuType<?>>> MENU = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("menu"));
	public static final ResourceKey<Registry<DamageType>> DAMAGE_TYPE = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("damage_type"));
	public static final ResourceKey<Registry<Fluid>> FLUID = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("fluid"));

	private Registries() {
	}
}
