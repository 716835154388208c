/*
 * Builds the equipment screen for one axolotl. The four axolotl slots come first, at indices 0 to
 * 3 for body armor, saddle, water bubble and lava bubble, and the player's inventory follows from
 * index 4. On the client the menu comes from fromNetwork, which finds the axolotl by entity id;
 * with no axolotl, placeholder slots keep the same indices and stillValid fails. The saddle and
 * water bubble slots share one screen position and switch on the axolotl's type. quickMoveStack
 * routes shift-clicks through canMoveInto, so only an active, empty, accepting slot receives an
 * item.
 */
package com.zeus.axoguard;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ArmorSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public class AxolotlMenu extends AbstractContainerMenu {

	// Slot layout coordinates.
	public static final int ARMOR_SLOT_X = 8;
	public static final int ARMOR_SLOT_Y = 32;
	public static final int SADDLE_SLOT_X = 8;
	public static final int SADDLE_SLOT_Y = 50; // the saddle and upgrade slots are never active together, so they share a spot
	public static final int UPGRADE_SLOT_X = 8;
	public static final int UPGRADE_SLOT_Y = 50;
	public static final int LAVA_SLOT_X = 8;
	public static final int LAVA_SLOT_Y = 68;
	public static final int INVENTORY_X = 8;
	public static final int INVENTORY_Y = 117;

	private static final Identifier EMPTY_ARMOR_SLOT_ICON = Identifier.fromNamespaceAndPath("axoguard", "container/slot/axolotl_armor");
	private static final Identifier EMPTY_SADDLE_SLOT_ICON = Identifier.withDefaultNamespace("container/slot/saddle");
	private static final Identifier EMPTY_UPGRADE_SLOT_ICON = Identifier.fromNamespaceAndPath("axoguard", "container/slot/water_bubble");

	/**
	 * These indices follow the order of the addSlot calls in the constructor. Both branches add
	 * exactly four slots, so the player slots start at INVENTORY_START, 4.
	 */
	private static final int ARMOR_SLOT = 0;
	private static final int SADDLE_SLOT = 1;
	private static final Identifier EMPTY_LAVA_SLOT_ICON = Identifier.fromNamespaceAndPath("axoguard", "container/slot/lava_bubble");
	private static final int UPGRADE_SLOT = 2;
	private static final int LAVA_SLOT = 3;
	private static final int INVENTORY_START = 4;

	/**
	 * Null when the client could not resolve the entity, and every slot and check below has to
	 * allow for that.
	 */
	private final @Nullable Axolotl axolotl;

	public AxolotlMenu(int containerId, Inventory playerInventory, @Nullable Axolotl axolotl) {
		super(Axoguard.AXOLOTL_MENU.get(), containerId);
		this.axolotl = axolotl;

		if (axolotl != null) {
			Container armorContainer = axolotl.createEquipmentSlotContainer(EquipmentSlot.BODY);
			// The container wraps the axolotl's BODY equipment, and the override only adds the
			// baby rule on top of ArmorSlot's own filter.
			addSlot(new ArmorSlot(armorContainer, axolotl, EquipmentSlot.BODY, 0, ARMOR_SLOT_X, ARMOR_SLOT_Y, EMPTY_ARMOR_SLOT_ICON) {
				@Override
				public boolean mayPlace(ItemStack itemStack) {
					if (axolotl.isBaby()) return false; // babies can't wear armor
					return super.mayPlace(itemStack);
				}
			});
			// A green axolotl's saddle slot, unlocked at level 10.
			Container saddleContainer = axolotl.createEquipmentSlotContainer(EquipmentSlot.SADDLE);
			addSlot(new ArmorSlot(saddleContainer, axolotl, EquipmentSlot.SADDLE, 0, SADDLE_SLOT_X, SADDLE_SLOT_Y, EMPTY_SADDLE_SLOT_ICON) {
				@Override
				public boolean isActive() {
					// Inactive for non-green axolotls, so the water bubble slot at the same
					// position is the one shown and clicked.
					return AxolotlMenu.this.hasSaddleSlot();
				}

				@Override
				public boolean mayPlace(ItemStack itemStack) {
					// Being active is not enough: placing also needs the stored level to reach
					// SADDLE_LEVEL, read fresh on each check.
					return AxoguardData.get(axolotl, AxoguardAttachments.STATS).level() >= GreenAxolotl.SADDLE_LEVEL
							&& super.mayPlace(itemStack);
				}
			});
			// Every axolotl but a green one has a water bubble slot here.
			Container upgradeContainer = AxolotlWaterBreathing.createUpgradeContainer(axolotl, AxoguardAttachments.WATER_BUBBLE);
			addSlot(new Slot(upgradeContainer, 0, UPGRADE_SLOT_X, UPGRADE_SLOT_Y) {
				@Override
				public boolean isActive() {
					// The exact opposite of the saddle slot's rule, so exactly one of the two is
					// active.
					return !(axolotl instanceof GreenAxolotl);
				}

				@Override
				public boolean mayPlace(ItemStack itemStack) {
					return itemStack.is(Axoguard.WATER_BUBBLE.get());
				}

				@Override
				public int getMaxStackSize() {
					// One bubble fills the slot, and extra copies stay in the player's inventory.
					return 1;
				}

				@Override
				public Identifier getNoItemIcon() {
					return EMPTY_UPGRADE_SLOT_ICON;
				}
			});
			Container lavaContainer = AxolotlWaterBreathing.createUpgradeContainer(axolotl, AxoguardAttachments.LAVA_BUBBLE);
			// No isActive override, so the lava slot is shown for every axolotl.
			addSlot(new Slot(lavaContainer, 0, LAVA_SLOT_X, LAVA_SLOT_Y) {
				@Override
				public boolean mayPlace(ItemStack itemStack) {
					return itemStack.is(Axoguard.LAVA_BUBBLE.get());
				}

				@Override
				public int getMaxStackSize() {
					return 1;
				}

				@Override
				public Identifier getNoItemIcon() {
					return EMPTY_LAVA_SLOT_ICON;
				}
			});
		} else {
			// No axolotl found: inert placeholder slots keep the slot indices in place.
			addSlot(new Slot(new SimpleContainer(1), 0, ARMOR_SLOT_X, ARMOR_SLOT_Y));
			// These plain slots accept any item, but stillValid is false with no axolotl, so the
			// menu is not kept open with them.
			addSlot(new Slot(new SimpleContainer(1), 0, SADDLE_SLOT_X, SADDLE_SLOT_Y));
			addSlot(new Slot(new SimpleContainer(1), 0, UPGRADE_SLOT_X, UPGRADE_SLOT_Y));
			addSlot(new Slot(new SimpleContainer(1), 0, LAVA_SLOT_X, LAVA_SLOT_Y));
		}

		// Adds the player's inventory after the four axolotl slots, which is where INVENTORY_START
		// points.
		addStandardInventorySlots(playerInventory, INVENTORY_X, INVENTORY_Y);
	}

	/** The lava slot exists whenever there is an axolotl. */
	public boolean hasLavaSlot() {
		// Matches the lava slot, which has no isActive rule of its own.
		return axolotl != null;
	}

	/** Only a green axolotl has a saddle slot. */
	public boolean hasSaddleSlot() {
		return axolotl instanceof GreenAxolotl;
	}

	/** Every other axolotl has a water bubble slot. */
	public boolean hasUpgradeSlot() {
		// Unlike the upgrade slot's isActive, this also returns false when there is no axolotl.
		return axolotl != null && !(axolotl instanceof GreenAxolotl);
	}

	/**
	 * Whether the stack would actually go into the given slot right now — not just whether the
	 * slot's filter allows it.
	 */
	private boolean canMoveInto(int slotIndex, ItemStack stack) {
		Slot target = this.getSlot(slotIndex);
		// Requiring an empty slot means a shift-click never tops up a partly filled one. Checking
		// isActive keeps an item out of whichever of the two overlapping slots is hidden.
		return target.isActive() && !target.hasItem() && target.mayPlace(stack);
	}

	public static AxolotlMenu fromNetwork(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
		// Reads one VarInt entity id, and anything that is not an axolotl in the client's level
		// yields the placeholder menu.
		Entity entity = playerInventory.player.level().getEntity(extraData.readVarInt());
		return new AxolotlMenu(containerId, playerInventory, entity instanceof Axolotl found ? found : null);
	}

	public @Nullable Axolotl getAxolotl() {
		return axolotl;
	}

	@Override
	public boolean stillValid(Player player) {
		// Closes the menu once the axolotl is gone or canUseMenu rejects the player.
		return axolotl != null && !axolotl.isRemoved() && AxolotlCompanion.canUseMenu(axolotl, player);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int slotIndex) { // shift-click
		Slot slot = this.slots.get(slotIndex);
		if (!slot.hasItem()) return ItemStack.EMPTY;

		ItemStack stack = slot.getItem();
		// The copy is what gets returned on success, because moveItemStackTo shrinks stack itself
		// and the original count would otherwise be lost.
		ItemStack original = stack.copy();

		if (slotIndex < INVENTORY_START) {
			// From an axolotl slot to the player inventory
			if (!this.moveItemStackTo(stack, INVENTORY_START, this.slots.size(), true)) return ItemStack.EMPTY;
		} else if (this.canMoveInto(ARMOR_SLOT, stack)) {
			// From the player inventory, the first slot that can take the stack wins, checked in
			// the order armor, saddle, water bubble, lava. If none can, nothing moves, and items
			// are never shifted within the player's own slots.
			if (!this.moveItemStackTo(stack, ARMOR_SLOT, ARMOR_SLOT + 1, false)) return ItemStack.EMPTY;
		} else if (this.canMoveInto(SADDLE_SLOT, stack)) {
			if (!this.moveItemStackTo(stack, SADDLE_SLOT, SADDLE_SLOT + 1, false)) return ItemStack.EMPTY;
		} else if (this.canMoveInto(UPGRADE_SLOT, stack)) {
			if (!this.moveItemStackTo(stack, UPGRADE_SLOT, UPGRADE_SLOT + 1, false)) return ItemStack.EMPTY;
		} else if (this.canMoveInto(LAVA_SLOT, stack)) {
			if (!this.moveItemStackTo(stack, LAVA_SLOT, LAVA_SLOT + 1, false)) return ItemStack.EMPTY;
		} else return ItemStack.EMPTY;

		// An emptied source slot is cleared through setByPlayer, while a partial move only marks
		// the slot changed.
		if (stack.isEmpty()) {
			slot.setByPlayer(ItemStack.EMPTY);
		} else {
			slot.setChanged();
		}
		// Returning EMPTY above tells the caller nothing moved; this copy signals that something
		// did.
		return original;
	}
}
