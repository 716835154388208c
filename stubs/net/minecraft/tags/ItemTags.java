// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class ItemTags {
	public static final TagKey<Item> REPAIRS_COPPER_ARMOR = create("repairs_copper_armor");
	public static final TagKey<Item> REPAIRS_GOLD_ARMOR = create("repairs_gold_armor");
	public static final TagKey<Item> REPAIRS_IRON_ARMOR = create("repairs_iron_armor");
	public static final TagKey<Item> REPAIRS_DIAMOND_ARMOR = create("repairs_diamond_armor");
	public static final TagKey<Item> REPAIRS_NETHERITE_ARMOR = create("repairs_netherite_armor");
	private static TagKey<Item> create(String name) { return TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name)); }

	private ItemTags() {
	}
}
