// Stand-in for Minecraft's Container.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
	int getContainerSize();
	ItemStack getItem(int slot);
	void setItem(int slot, ItemStack stack);

	/**
	 * This does nothing by default here; Minecraft's Container leaves setChanged abstract.
	 */
	default void setChanged() {
	}

	default boolean stillValid(Player player) { return true; }
}
