// Stand-in for Minecraft's ItemAttributeModifiers.
package net.minecraft.world.item.component;

import java.util.*;
import java.util.function.BiConsumer;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;

public record ItemAttributeModifiers(List<Entry> modifiers) {
	public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());

	/**
	 * Appends even when an entry with the same attribute and id exists; Minecraft replaces that
	 * entry.
	 */
	public ItemAttributeModifiers withModifierAdded(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
		List<Entry> added = new ArrayList<>(modifiers);
		added.add(new Entry(attribute, modifier, slot));
		return new ItemAttributeModifiers(List.copyOf(added));
	}

	public void forEach(EquipmentSlot slot, BiConsumer<Holder<Attribute>, AttributeModifier> action) {
		for (Entry entry : modifiers) {
			if (entry.slot().test(slot)) { action.accept(entry.attribute(), entry.modifier()); }
		}
	}

	public record Entry(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlotGroup slot) {
	}
}
