// Stand-in for Minecraft's ContainerSingleItem.
package net.minecraft.world.ticks;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface ContainerSingleItem extends Container {
	ItemStack getTheItem();
	void setTheItem(ItemStack stack);

	@Override
	default int getContainerSize() { return 1; }

	/**
	 * Any index reads and writes the one item here; Minecraft uses only slot 0 and gives an empty
	 * stack for the others.
	 */
	@Override
	default ItemStack getItem(int slot) { return getTheItem(); }

	@Override
	default void setItem(int slot, ItemStack stack) { setTheItem(stack); }
}
