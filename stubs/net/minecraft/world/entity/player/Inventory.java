// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final Player player;
	private final ItemStack[] items = new ItemStack[36];
	public int selected;

	public Inventory(Player player) {
		this.player = player;
		java.util.Arrays.fill(items, ItemStack.EMPTY);
	}

	@Override
	public int getContainerSize() { return items.length; }

	@Override
	public ItemStack getItem(int slot) { return items[slot]; }

	@Override
	public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
	public ItemStack getSelectedItem() { return items[selected]; }

	/** Adds the stack to matching stacks, then to an empty slot; true when all of it went in. */
	public boolean add(ItemStack stack) {
		for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
			if (ItemStack.isSameItemSameComponents(items[i], stack)) {
				int moved = Math.min(stack.getCount(), items[i].getMaxStackSize() - items[i].getCount());
				items[i].grow(moved);
				stack.shrink(moved);
			}
		}
		for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
			if (items[i].isEmpty()) {
				items[i] = stack.copy();
				stack.setCount(0);
			}
		}
		return stack.isEmpty();
	}

	public int countItem(net.minecraft.world.item.Item item) {
		int count = 0;
		for (ItemStack stack : items) { count += stack.is(item) ? stack.getCount() : 0; }
		return count;
	}
}
