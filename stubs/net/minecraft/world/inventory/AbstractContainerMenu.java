// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	private final MenuType<?> menuType;
	public final int containerId;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() { return menuType; }

	protected Slot addSlot(Slot slot) {
		slots.add(slot);
		return slot;
	}

	/** The 27 inventory slots, then the 9 hotbar slots below them. */
	protected void addStandardInventorySlots(Inventory inventory, int x, int y) {
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) { addSlot(new Slot(inventory, 9 + row * 9 + column, x + column * 18, y + row * 18)); }
		}
		for (int column = 0; column < 9; column++) { addSlot(new Slot(inventory, column, x + column * 18, y + 58)); }
	}

	public Slot getSlot(int index) { return slots.get(index); }
	public abstract ItemStack quickMoveStack(Player player, int slotIndex);
	public abstract boolean stillValid(Player player);

	/** Moves the stack into slots start..end: onto matching stacks first, then into empty slots that take it. */
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean backwards) {
		boolean moved = false;
		for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
			for (int i = backwards ? end - 1 : start; !stack.isEmpty() && (backwards ? i >= start : i < end); i += backwards ? -1 : 1) {
				Slot slot = slots.get(i);
				ItemStack there = slot.getItem();
				if (pass == 0 && ItemStack.isSameItemSameComponents(there, stack)) {
					int count = Math.min(stack.getCount(), slot.getMaxStackSize(there) - there.getCount());
					if (count > 0) {
						there.grow(count);
						stack.shrink(count);
						slot.setChanged();
						moved = true;
					}
				} else if (pass == 1 && there.isEmpty() && slot.mayPlace(stack)) {
					// Keeps filling further empty slots in this pass, where Minecraft stops after
					// placing into the first empty slot that takes the stack.
					int count = Math.min(stack.getCount(), slot.getMaxStackSize(stack));
					slot.setByPlayer(stack.split(count));
					moved = true;
				}
			}
		}
		return moved;
	}
}
