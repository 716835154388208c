// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

public class Item {
	private final Map<DataComponentType<?>, Object> components;
	private final ResourceKey<Item> id;

	/**
	 * A missing id is stored as null; Minecraft's constructor throws when no id was set.
	 */
	public Item(Properties properties) {
		this.components = Map.copyOf(properties.components);
		this.id = properties.id;
	}

	public <T> T components(DataComponentType<T> type) { return (T) components.get(type); }
	public ResourceKey<Item> id() { return id; }
	public String getDescriptionId() { return "item." + id.identifier().getNamespace() + "." + id.identifier().getPath(); }
	public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

	@Override
	public String toString() { return id.identifier().toString(); }

	public static class Properties {
		/**
		 * Starts with only a stack size of 64; Minecraft's defaults also carry other components
		 * such as rarity.
		 */
		private final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64));
		private ResourceKey<Item> id;

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }

		public Properties durability(int maxDamage) {
			return component(DataComponents.MAX_DAMAGE, maxDamage).component(DataComponents.DAMAGE, 0).stacksTo(1);
		}

		public Properties fireResistant() { return component(DataComponents.FIRE_RESISTANT, true); }
		public Properties attributes(ItemAttributeModifiers attributes) { return component(DataComponents.ATTRIBUTE_MODIFIERS, attributes); }
		public Properties repairable(TagKey<Item> repairItems) { return component(DataComponents.REPAIRABLE, repairItems); }
		public Properties enchantable(int value) { return component(DataComponents.ENCHANTABLE, value); }

		public <T> Properties component(DataComponentType<T> type, T value) {
			components.put(type, value);
			return this;
		}
	}
}
