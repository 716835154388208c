// Stand-in for Minecraft's entity types.
package net.minecraft.world.entity;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.fish.TropicalFish;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;

public final class EntityTypes {
	public static final EntityType<Axolotl> AXOLOTL = register("axolotl", EntityType.Builder.of(Axolotl::new, MobCategory.AXOLOTLS).sized(0.75F, 0.42F));
	public static final EntityType<Player> PLAYER = register("player", EntityType.Builder.<Player>of((type, level) -> null, MobCategory.MISC).sized(0.6F, 1.8F));
	public static final EntityType<ItemEntity> ITEM = register("item", EntityType.Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
	public static final EntityType<LightningBolt> LIGHTNING_BOLT = register("lightning_bolt", EntityType.Builder.of(LightningBolt::new, MobCategory.MISC).sized(0.0F, 0.0F));
	public static final EntityType<Zombie> ZOMBIE = register("zombie", EntityType.Builder.of(Zombie::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
	public static final EntityType<TropicalFish> TROPICAL_FISH = register("tropical_fish", EntityType.Builder.of(TropicalFish::new, MobCategory.WATER_AMBIENT).sized(0.5F, 0.4F));

	static {
		DefaultAttributes.put(AXOLOTL, Axolotl.createAttributes().build());
		DefaultAttributes.put(PLAYER, LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1).build());
		DefaultAttributes.put(ZOMBIE, LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 3.0).add(Attributes.MOVEMENT_SPEED, 0.23).build());
		DefaultAttributes.put(TROPICAL_FISH, LivingEntity.createLivingAttributes().add(Attributes.MAX_HEALTH, 3.0).build());
		// In this stub only tropical fish are in the axolotl hunt tag; the game's tag also holds
		// other fish, squids and tadpoles.
		BuiltInRegistries.ENTITY_TYPE.bindTag(EntityTypeTags.AXOLOTL_HUNT_TARGETS, TROPICAL_FISH);
	}

	private static <T extends Entity> EntityType<T> register(String name, EntityType.Builder<T> builder) {
		Identifier id = Identifier.withDefaultNamespace(name);
		return BuiltInRegistries.ENTITY_TYPE.register(id, builder.build(ResourceKey.create(Registries.ENTITY_TYPE, id)));
	}

	public static void bootstrap() {
	}

	private EntityTypes() {
	}
}
