// Stand-in for Minecraft's EquipmentClientInfo.
package net.minecraft.client.resources.model;

public final class EquipmentClientInfo {
	/**
	 * Minecraft's LayerType has more values than the five listed here.
	 */
	public enum LayerType {
		HUMANOID,
		HUMANOID_LEGGINGS,
		WOLF_BODY,
		HORSE_BODY,
		HORSE_SADDLE
	}
}
