// Stand-in for Minecraft's MobCategory.
package net.minecraft.world.entity;

public enum MobCategory {
	AXOLOTLS, MONSTER, WATER_AMBIENT, MISC
}
