// Stand-in for Minecraft's ArmorType.
package net.minecraft.world.item.equipment;

public enum ArmorType {
	BODY(16);
	private final int baseDurability;
	ArmorType(int baseDurability) { this.baseDurability = baseDurability; }
	public int getDurability(int multiplier) { return baseDurability * multiplier; }
}
