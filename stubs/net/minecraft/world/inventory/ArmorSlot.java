// Stand-in for Minecraft's ArmorSlot.
package net.minecraft.world.inventory;

import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * An armor slot that, unlike Minecraft's, lets Curse of Binding armor be taken out outside
 * creative.
 */
public class ArmorSlot extends Slot {
	private final LivingEntity owner;
	private final EquipmentSlot slot;
	private final @Nullable Identifier emptyIcon;

	public ArmorSlot(Container container, LivingEntity owner, EquipmentSlot slot, int index, int x, int y, @Nullable Identifier emptyIcon) {
		super(container, index, x, y);
		this.owner = owner;
		this.slot = slot;
		this.emptyIcon = emptyIcon;
	}

	@Override
	public boolean mayPlace(ItemStack stack) { return owner.isEquippableInSlot(stack, slot); }

	@Override
	public int getMaxStackSize() { return 1; }

	@Override
	public @Nullable Identifier getNoItemIcon() { return emptyIcon; }
}
