// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.*;

public final class CreativeModeTabs {
	private static final ResourceKey<Registry<Object>> CREATIVE_MODE_TAB = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("creative_mode_tab"));
	public static final ResourceKey<Object> INGREDIENTS = ResourceKey.create(CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("ingredients"));
	public static final ResourceKey<Object> COMBAT = ResourceKey.create(CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("combat"));
	public static final ResourceKey<Object> TOOLS = ResourceKey.create(CREATIVE_MODE_TAB, Identifier.withDefaultNamespace("tools_and_utilities"));
	/**
	 * Only three tabs here; Minecraft lists every registered tab.
	 */
	public static List<ResourceKey<Object>> allTabs() { return List.of(INGREDIENTS, COMBAT, TOOLS); }

	private CreativeModeTabs() {
	}
}
