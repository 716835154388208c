// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraftforge.common.Tags;

public final class Items {
	public static final Item WATER_BUCKET = register("water_bucket", new Item.Properties().stacksTo(1));
	public static final Item AXOLOTL_BUCKET = register("axolotl_bucket", new Item.Properties().stacksTo(1));
	public static final Item TROPICAL_FISH_BUCKET = register("tropical_fish_bucket", new Item.Properties().stacksTo(1));
	/**
	 * Shears here lack the tool component Minecraft gives them for mining speed.
	 */
	public static final Item SHEARS = register("shears", new Item.Properties().durability(238));
	public static final Item SADDLE = register("saddle", new Item.Properties().stacksTo(1));
	public static final Item PRISMARINE_SHARD = register("prismarine_shard", new Item.Properties());
	public static final Item PRISMARINE_CRYSTALS = register("prismarine_crystals", new Item.Properties());
	/**
	 * Armor here carries only durability and fire resistance; Minecraft's also sets equippable,
	 * attribute, enchantable and repairable components.
	 */
	public static final Item IRON_HELMET = register("iron_helmet", new Item.Properties().durability(165));
	public static final Item NETHERITE_HELMET = register("netherite_helmet", new Item.Properties().durability(407).fireResistant());
	public static final Item NETHERITE_CHESTPLATE = register("netherite_chestplate", new Item.Properties().durability(592).fireResistant());
	public static final Item NETHERITE_LEGGINGS = register("netherite_leggings", new Item.Properties().durability(555).fireResistant());
	public static final Item NETHERITE_BOOTS = register("netherite_boots", new Item.Properties().durability(481).fireResistant());
	static { BuiltInRegistries.ITEM.bindTag(Tags.Items.TOOLS_SHEAR, SHEARS); }

	private static Item register(String name, Item.Properties properties) {
		Identifier id = Identifier.withDefaultNamespace(name);
		return BuiltInRegistries.ITEM.register(id, new Item(properties.setId(ResourceKey.create(Registries.ITEM, id))));
	}

	public static void bootstrap() {
	}

	private Items() {
	}
}
