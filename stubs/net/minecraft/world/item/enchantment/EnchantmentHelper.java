// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
	/**
	 * Returns experience unchanged; Minecraft returns only what enchantments such as Mending
	 * grant, else 0.
	 */
	public static int modifyDurabilityToRepairFromXp(ServerLevel level, ItemStack stack, int experience) { return experience; }

	private EnchantmentHelper() {
	}
}
