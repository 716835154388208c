// Stand-in for Forge's TickEvent.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;

public final class TickEvent {
	public static final class PlayerTickEvent {
		public record Post(Player player) {
		}

		private PlayerTickEvent() {
		}
	}

	private TickEvent() {
	}
}
