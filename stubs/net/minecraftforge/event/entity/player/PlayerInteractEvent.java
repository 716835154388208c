// Stand-in for Forge's PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.event.Cancellable;

/**
 * Lacks Forge's position and face.
 */
public class PlayerInteractEvent extends PlayerEvent {
	private final InteractionHand hand;
	private InteractionResult cancellationResult = InteractionResult.PASS;

	public PlayerInteractEvent(Player player, InteractionHand hand) {
		super(player);
		this.hand = hand;
	}

	public InteractionHand getHand() { return hand; }
	public ItemStack getItemStack() { return getEntity().getItemInHand(hand); }
	public Level getLevel() { return getEntity().level(); }
	public InteractionResult getCancellationResult() { return cancellationResult; }
	public void setCancellationResult(InteractionResult result) { cancellationResult = result; }

	public static class EntityInteractSpecific extends PlayerInteractEvent implements Cancellable {
		private final Entity target;

		/**
		 * Forge's version also takes and exposes the local hit position; this one drops it.
		 */
		public EntityInteractSpecific(Player player, InteractionHand hand, Entity target) {
			super(player, hand);
			this.target = target;
		}

		public Entity getTarget() { return target; }
	}
}
