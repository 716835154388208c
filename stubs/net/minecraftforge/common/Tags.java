// Stand-in for Forge's common Tags.
package net.minecraftforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class Tags {
	public static final class Items {
		public static final TagKey<Item> TOOLS_SHEAR = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("c", "tools/shear"));
	}

	private Tags() {
	}
}
