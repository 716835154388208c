// Stand-in for Forge's PlayerEvent and the player events the mod listens to.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Forge's PlayerEvent extends LivingEvent; this one does not.
 */
public class PlayerEvent {
	private final Player player;
	public PlayerEvent(Player player) { this.player = player; }
	public Player getEntity() { return player; }

	public static class StartTracking extends PlayerEvent {
		private final Entity target;

		public StartTracking(Player player, Entity target) {
			super(player);
			this.target = target;
		}

		public Entity getTarget() { return target; }
	}

	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(Player player) { super(player); }
	}

	public static class PlayerRespawnEvent extends PlayerEvent {
		public PlayerRespawnEvent(Player player) { super(player); }
	}

	/**
	 * Omits Forge's source and destination dimensions.
	 */
	public static class PlayerChangedDimensionEvent extends PlayerEvent {
		public PlayerChangedDimensionEvent(Player player) { super(player); }
	}
}
