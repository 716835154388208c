// Stand-in for Minecraft's Equippable component.
package net.minecraft.world.item.equipment;

import java.util.Optional;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.*;

public record Equippable(EquipmentSlot slot, Holder<SoundEvent> equipSound, Optional<ResourceKey<EquipmentAsset>> assetId,
						 Optional<HolderSet<EntityType<?>>> allowedEntities, boolean canBeSheared, Holder<SoundEvent> shearingSound) {
	public static Builder builder(EquipmentSlot slot) { return new Builder(slot); }

	public static final class Builder {
		private final EquipmentSlot slot;
		/**
		 * Stays null unless set; Minecraft's builder defaults to the generic armor equip sound.
		 */
		private Holder<SoundEvent> equipSound;
		private Optional<ResourceKey<EquipmentAsset>> assetId = Optional.empty();
		private Optional<HolderSet<EntityType<?>>> allowedEntities = Optional.empty();
		private boolean canBeSheared;
		/**
		 * Stays null unless set; Minecraft defaults to the shears snip sound.
		 */
		private Holder<SoundEvent> shearingSound;
		private Builder(EquipmentSlot slot) { this.slot = slot; }

		public Builder setEquipSound(Holder<SoundEvent> equipSound) {
			this.equipSound = equipSound;
			return this;
		}

		public Builder setAsset(ResourceKey<EquipmentAsset> assetId) {
			this.assetId = Optional.of(assetId);
			return this;
		}

		public Builder setAllowedEntities(HolderSet<EntityType<?>> allowedEntities) {
			this.allowedEntities = Optional.of(allowedEntities);
			return this;
		}

		public Builder setCanBeSheared(boolean canBeSheared) {
			this.canBeSheared = canBeSheared;
			return this;
		}

		public Builder setShearingSound(Holder<SoundEvent> shearingSound) {
			this.shearingSound = shearingSound;
			return this;
		}

		public Equippable build() { return new Equippable(slot, equipSound, assetId, allowedEntities, canBeSheared, shearingSound); }
	}
}
