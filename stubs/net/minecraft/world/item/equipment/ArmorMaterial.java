// Stand-in for Minecraft's ArmorMaterial.
package net.minecraft.world.item.equipment;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public record ArmorMaterial(int durability, Map<ArmorType, Integer> defense, int enchantmentValue, Holder<SoundEvent> equipSound,
							float toughness, float knockbackResistance, TagKey<Item> repairIngredient, ResourceKey<EquipmentAsset> assetId) {
	public ItemAttributeModifiers createAttributes(ArmorType type) {
		Identifier id = Identifier.withDefaultNamespace("armor." + type.name().toLowerCase(java.util.Locale.ROOT));
		// Ties every modifier to the BODY group; Minecraft uses the group of the armor type's own
		// slot, such as HEAD for a helmet.
		ItemAttributeModifiers modifiers = ItemAttributeModifiers.EMPTY
				.withModifierAdded(Attributes.ARMOR, new AttributeModifier(id, defense.getOrDefault(type, 0), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.BODY)
				.withModifierAdded(Attributes.ARMOR_TOUGHNESS, new AttributeModifier(id, toughness, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.BODY);
		if (knockbackResistance > 0) {
			modifiers = modifiers.withModifierAdded(Attributes.KNOCKBACK_RESISTANCE, new AttributeModifier(id, knockbackResistance, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.BODY);
		}
		return modifiers;
	}
}
