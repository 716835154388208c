package com.zeus.axoguard;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Zeus rides around on a player's shoulder.
 * <p>
 * While on the shoulder, the axolotl is stored as saved data on the player
 * ({@linkplain AxolotlCarrying the same way any carried axolotl is}) and respawned at the
 * player's feet when he gets down.
 */
@Mod.EventBusSubscriber(modid = "axoguard")
public class AxolotlShoulder {
	/** Range of seconds before Zeus changes his mind about the shoulder. */
	private static final int MIN_MOOD_SECONDS = 30;
	private static final int MAX_MOOD_SECONDS = 90;
	/** Distance within which Zeus climbs on by himself. */
	private static final double CLIMB_DISTANCE = 3.0;
	/** Range searched for Zeus when the player changes dimension. */
	private static final double PORTAL_DISTANCE = 16.0;

	/** @return whether this player has Zeus sitting on their shoulder. */
	public static boolean hasAxolotlOnShoulder(final Player player) {
		return AxoguardData.has(player, AxoguardAttachments.SHOULDER_AXOLOTL);
	}

	/**
	 * Carries this axolotl onto the player's shoulder.
	 *
	 * @param asked {@code true} when the player asked for the climb; then he stays until the
	 *              player sneaks, otherwise he gets down again once his mood runs out
	 */
	public static void climb(final ServerPlayer player, final Axolotl axolotl, final boolean asked) {
		if (hasAxolotlOnShoulder(player)) {
			if (asked) player.sendOverlayMessage(Component.translatable("axoguard.message.shoulder_taken"));
			return;
		}

		// Free him from leash and vehicle before stowing him
		if (axolotl.isLeashed()) axolotl.dropLeash();
		axolotl.stopRiding();

		axolotl.playSound(SoundEvents.AXOLOTL_IDLE_AIR, 1.0F, 1.2F);
		AxoguardData.set(player, AxoguardAttachments.SHOULDER_AXOLOTL, AxolotlCarrying.saveAndRemove(axolotl));
		AxoguardData.set(player, AxoguardAttachments.SHOULDER_STAYS, asked);
		waitForNextMood(player);
	}

	/** Brings Zeus back down to the player's feet. */
	public static void getDown(final ServerPlayer player) {
		final CompoundTag savedZeus = AxoguardData.remove(player, AxoguardAttachments.SHOULDER_AXOLOTL);
		AxoguardData.remove(player, AxoguardAttachments.SHOULDER_STAYS);
		if (savedZeus == null || savedZeus.isEmpty()) return;

		AxolotlCarrying.respawnAtFeet(player, savedZeus);
		waitForNextMood(player);
	}

	private static void waitForNextMood(final ServerPlayer player) {
		final int seconds = player.getRandom().nextIntBetweenInclusive(MIN_MOOD_SECONDS, MAX_MOOD_SECONDS);
		AxoguardData.set(player, AxoguardAttachments.NEXT_SHOULDER_CHANGE, player.level().getGameTime() + seconds * 20L);
	}

	/** Read the shoulder-sitter's stats straight from his saved data, with no entity attached. */
	public static AxolotlStats shoulderStats(final Player player) {
		return AxoguardData.readFromSavedEntity(AxoguardData.get(player, AxoguardAttachments.SHOULDER_AXOLOTL),
			AxoguardAttachments.STATS, player);
	}

	public static AxolotlOrder shoulderOrder(final Player player) {
		return AxoguardData.readFromSavedEntity(AxoguardData.get(player, AxoguardAttachments.SHOULDER_AXOLOTL),
			AxoguardAttachments.ORDER, player);
	}

	/** A following Zeus close to his owner climbs on by himself once the mood timer has run out. */
	@SubscribeEvent
	static boolean onEntityTick(final LivingEvent.LivingTickEvent event) {
		if (!(event.getEntity() instanceof Axolotl axolotl)
			|| !(axolotl.level() instanceof ServerLevel level)
			|| axolotl.tickCount % 20 != 0
			|| !AxolotlZeus.isZeus(axolotl)
			|| AxoguardData.get(axolotl, AxoguardAttachments.ORDER) != AxolotlOrder.FOLLOW
			|| axolotl.isPassenger()
			|| axolotl.isVehicle()
			|| axolotl.isLeashed()) {
			return false;
		}

		final Player owner = level.getPlayerByUUID(AxoguardData.get(axolotl, AxoguardAttachments.OWNER));
		if (!(owner instanceof ServerPlayer player)) return false;
		if (!player.isAlive() || player.isSpectator() || player.isShiftKeyDown()) return false;
		if (hasAxolotlOnShoulder(player)) return false;
		if (level.getGameTime() < AxoguardData.get(player, AxoguardAttachments.NEXT_SHOULDER_CHANGE)) return false;
		if (axolotl.distanceToSqr(player) > CLIMB_DISTANCE * CLIMB_DISTANCE) return false;

		climb(player, axolotl, false);
		return true;
	}

	/** Zeus gets down when the player sneaks, or when his mood runs out unless he was asked up. */
	@SubscribeEvent
	static void onPlayerTick(final TickEvent.PlayerTickEvent.Post event) {
		if (!(event.player() instanceof final ServerPlayer player) || !hasAxolotlOnShoulder(player)) return;
		boolean timeToChange = !AxoguardData.get(player, AxoguardAttachments.SHOULDER_STAYS)
			&& player.level().getGameTime() >= AxoguardData.get(player, AxoguardAttachments.NEXT_SHOULDER_CHANGE);
		if (player.isShiftKeyDown() || timeToChange) {
			getDown(player);
		}
	}

	@SubscribeEvent
	static void onTravelToDimension(final EntityTravelToDimensionEvent event) {
		if (!(event.getEntity() instanceof final ServerPlayer player)) return;
		if (hasAxolotlOnShoulder(player)) return;

		// A following Zeus nearby climbs on so he travels along with the player
		player.level().getEntitiesOfClass(Axolotl.class, player.getBoundingBox().inflate(PORTAL_DISTANCE),
				zeus -> AxolotlZeus.isZeus(zeus)
					&& AxolotlCompanion.isOwnedBy(zeus, player)
					&& AxoguardData.get(zeus, AxoguardAttachments.ORDER) == AxolotlOrder.FOLLOW
					&& !zeus.isPassenger())
			.stream()
			.findFirst()
			.ifPresent(zeus -> climb(player, zeus, false));
	}

	@SubscribeEvent
	static void onPlayerDeath(final LivingDeathEvent event) {
		if (event.getEntity() instanceof final ServerPlayer player && hasAxolotlOnShoulder(player)) {
			getDown(player);
		}
	}
}
