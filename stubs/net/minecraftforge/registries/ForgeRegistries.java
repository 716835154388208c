// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
	/**
	 * Forge's ITEMS is an IForgeRegistry.
	 */
	public static final Registry<Item> ITEMS = BuiltInRegistries.ITEM;

	private ForgeRegistries() {
	}
}
