// Stand-in for Minecraft's ItemCooldowns.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.*;

public class ItemCooldowns {
	private final Player player;
	private final Map<Item, Long> endTimes = new HashMap<>();
	public ItemCooldowns(Player player) { this.player = player; }
	/**
	 * Keys by item here; Minecraft keys by cooldown group.
	 */
	public void addCooldown(ItemStack stack, int ticks) { endTimes.put(stack.getItem(), player.level().getGameTime() + ticks); }
	public boolean isOnCooldown(ItemStack stack) { return endTimes.getOrDefault(stack.getItem(), 0L) > player.level().getGameTime(); }
}
