// Stand-in for Minecraft's EntityEquipment.
package net.minecraft.world.entity;

import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public class EntityEquipment {
	public static final Codec<EntityEquipment> CODEC = Codec.unboundedMap(Codec.STRING, ItemStack.CODEC).xmap(map -> {
		EntityEquipment equipment = new EntityEquipment();
		// An unknown slot name makes valueOf throw here, where Minecraft's slot codec returns a
		// parse error instead.
		map.forEach((slot, stack) -> equipment.set(EquipmentSlot.valueOf(slot.toUpperCase(Locale.ROOT)), stack));
		return equipment;
	}, equipment -> {
		Map<String, ItemStack> map = new java.util.HashMap<>();
		equipment.items.forEach((slot, stack) -> map.put(slot.name().toLowerCase(Locale.ROOT), stack));
		return map;
	});

	private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
	public ItemStack get(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.EMPTY); }

	public void set(EquipmentSlot slot, ItemStack stack) {
		if (stack.isEmpty()) {
			items.remove(slot);
		} else { items.put(slot, stack); }
	}
}
