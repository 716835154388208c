// Stand-in for Minecraft's EquipmentSlotGroup.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
	ANY(null), MAINHAND(EquipmentSlot.MAINHAND), HEAD(EquipmentSlot.HEAD), BODY(EquipmentSlot.BODY);
	private final EquipmentSlot slot;
	EquipmentSlotGroup(EquipmentSlot slot) { this.slot = slot; }
	public boolean test(EquipmentSlot slot) { return this.slot == null || this.slot == slot; }
}
