// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.TagValueInput;

import org.jspecify.annotations.Nullable;

public class EntityType<T extends Entity> {
	private final EntityFactory<T> factory;
	private final MobCategory category;
	private final EntityDimensions dimensions;
	private final int clientTrackingRange;
	private final ResourceKey<EntityType<?>> key;

	private EntityType(EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, int clientTrackingRange, ResourceKey<EntityType<?>> key) {
		this.factory = factory;
		this.category = category;
		this.dimensions = dimensions;
		this.clientTrackingRange = clientTrackingRange;
		this.key = key;
	}

	public static Identifier getKey(EntityType<?> type) { return type.key.identifier(); }
	public EntityDimensions getDimensions() { return dimensions; }
	public MobCategory getCategory() { return category; }
	public int clientTrackingRange() { return clientTrackingRange; }
	public String getDescriptionId() { return "entity." + key.identifier().getNamespace() + "." + key.identifier().getPath(); }
	public boolean is(TagKey<EntityType<?>> tag) { return BuiltInRegistries.ENTITY_TYPE.getTag(tag).contains(this); }
	public @Nullable T create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }

	/** Builds the entity a saved tag names by its "id" and loads it. */
	public static Optional<Entity> create(TagValueInput input, Level level, EntitySpawnRequest request) {
		return input.getString("id")
				.map(id -> BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(id)))
				.map(type -> {
					Entity entity = type.create(level, request.reason());
					if (entity != null) { entity.load(input); }
					return entity;
				});
	}

	@Override
	public String toString() { return key.identifier().toString(); }

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private final MobCategory category;
		private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F);
		private int clientTrackingRange = 5;

		private Builder(EntityFactory<T> factory, MobCategory category) {
			this.factory = factory;
			this.category = category;
		}

		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }

		public Builder<T> sized(float width, float height) {
			dimensions = new EntityDimensions(width, height);
			return this;
		}

		/**
		 * This stub ignores the eye height; the game's builder keeps it in the type's dimensions.
		 */
		public Builder<T> eyeHeight(float eyeHeight) { return this; }

		public Builder<T> clientTrackingRange(int range) {
			clientTrackingRange = range;
			return this;
		}

		public EntityType<T> build(ResourceKey<EntityType<?>> key) {
			return new EntityType<>(factory, category, dimensions, clientTrackingRange, key);
		}
	}
}
