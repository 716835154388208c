// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.Equippable;

public final class DataComponents {
	public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>("max_stack_size");
	public static final DataComponentType<Integer> MAX_DAMAGE = new DataComponentType<>("max_damage");
	public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>("damage");
	public static final DataComponentType<Boolean> FIRE_RESISTANT = new DataComponentType<>("damage_resistant");
	public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = new DataComponentType<>("attribute_modifiers");
	/**
	 * REPAIRABLE holds a bare tag and ENCHANTABLE a bare int here; Minecraft wraps both in
	 * records.
	 */
	public static final DataComponentType<TagKey<Item>> REPAIRABLE = new DataComponentType<>("repairable");
	public static final DataComponentType<Integer> ENCHANTABLE = new DataComponentType<>("enchantable");
	public static final DataComponentType<Equippable> EQUIPPABLE = new DataComponentType<>("equippable");

	private DataComponents() {
	}
}
