// Stand-in for Minecraft's Inventory: 36 stacks, the first 9 the hotbar, one of them selected.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class Inventory extends SimpleContainer {
	public final Player player;
	public int selected;

	public Inventory(Player player) {
		super(36);
		this.player = player;
	}

	public ItemStack getSelectedItem() { return getItem(selected); }

	/** Adds the stack to matching stacks, then to an empty slot; true when all of it went in. */
	public boolean add(ItemStack stack) {
		// Matching stacks fill in slot order; Minecraft tries the selected slot first.
		for (int i = 0; i < getContainerSize() && !stack.isEmpty(); i++) {
			ItemStack there = getItem(i);
			if (ItemStack.isSameItemSameComponents(there, stack)) {
				int moved = Math.min(stack.getCount(), there.getMaxStackSize() - there.getCount());
				there.grow(moved);
				stack.shrink(moved);
			}
		}
		for (int i = 0; i < getContainerSize() && !stack.isEmpty(); i++) {
			if (getItem(i).isEmpty()) {
				setItem(i, stack.copy());
				stack.setCount(0);
			}
		}
		return stack.isEmpty();
	}

}
