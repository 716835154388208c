/*
 * Lets an axolotl swim in lava when AxolotlZeus.isZeus accepts it or its LAVA_BUBBLE attachment
 * holds a lava bubble. The owner puts a bubble in with an item interaction. A tick handler keeps
 * the lava pathfinding penalty at zero or at the vanilla value and puts out fires. A fire-damage
 * handler picks out upgraded axolotls and netherite-clad riders. On death, the stored bubble drops
 * as an item. canSwimInLava is the one test that all four handlers share, so changing it changes
 * every behaviour at once.
 */
package com.zeus.axoguard;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// The lava bubble mirrors the water bubble: installed on an axolotl, it lets it swim in
// lava. It works by lifting the lava pathfinding penalty (so it will take the lava route to its
// target) and granting fire immunity.
@Mod.EventBusSubscriber(modid = "axoguard")
public class AxolotlLavaSwimming {

	// Vanilla's lava penalty, restored for axolotls that can't swim in lava.
	private static final float DEFAULT_LAVA_COST = PathType.LAVA.getMalus();

	public static boolean canSwimInLava(Axolotl axolotl) {
		// An unset or emptied slot fails the item check, so only a stored lava bubble or the Zeus
		// check gives lava swimming.
		return AxolotlZeus.isZeus(axolotl) || AxoguardData.get(axolotl, AxoguardAttachments.LAVA_BUBBLE).is(Axoguard.LAVA_BUBBLE.get());
	}

	@SubscribeEvent
	static boolean onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
		if (!event.getItemStack().is(Axoguard.LAVA_BUBBLE.get())) return false;
		if (!(event.getTarget() instanceof Axolotl axolotl) || !AxolotlCompanion.isOwnedBy(axolotl, event.getEntity())) return false;

		event.setCancellationResult(InteractionResult.SUCCESS);
		if (!(event.getLevel() instanceof ServerLevel level) || !(event.getEntity() instanceof ServerPlayer player)) return true;

		// Zeus axolotls also get the already-lava message, so they never take up a bubble.
		if (canSwimInLava(axolotl)) {
			player.sendOverlayMessage(Component.translatable("axoguard.message.already_lava"));
			return true;
		}

		// A one-item copy is stored before the held stack shrinks, so the attachment keeps its own
		// bubble even when the player's stack runs out.
		AxoguardData.set(axolotl, AxoguardAttachments.LAVA_BUBBLE, event.getItemStack().copyWithCount(1));
		event.getItemStack().consume(1, player);
		axolotl.playSound(SoundEvents.LAVA_POP, 1.0f, 1.0f);
		level.sendParticles(ParticleTypes.LAVA, axolotl.getX(), axolotl.getY() + 0.5, axolotl.getZ(), 15, 0.4, 0.4, 0.4, 0.0);
		player.sendOverlayMessage(Component.translatable("axoguard.message.lava_gained"));
		return true;
	}

	@SubscribeEvent
	static boolean onIncomingDamage(LivingAttackEvent event) {
		if (!event.getSource().is(DamageTypeTags.IS_FIRE)) return false;
		// Only fire-tagged damage reaches this point, and it returns true just for an upgraded
		// axolotl or a protected rider.
		return (event.getEntity() instanceof Axolotl axolotl && canSwimInLava(axolotl))
				|| (event.getEntity() instanceof Player rider && isProtectedRider(rider));
	}

	/** A lava-swimming axolotl lends its fire immunity to a rider in full netherite. */
	private static boolean isProtectedRider(Player rider) {
		// All four armour slots must hold the exact netherite piece. If any one is missing or
		// different, the rider gets no protection, even while riding a lava swimmer.
		return rider.getVehicle() instanceof Axolotl mount && canSwimInLava(mount)
				&& rider.getItemBySlot(EquipmentSlot.HEAD).is(Items.NETHERITE_HELMET)
				&& rider.getItemBySlot(EquipmentSlot.CHEST).is(Items.NETHERITE_CHESTPLATE)
				&& rider.getItemBySlot(EquipmentSlot.LEGS).is(Items.NETHERITE_LEGGINGS)
				&& rider.getItemBySlot(EquipmentSlot.FEET).is(Items.NETHERITE_BOOTS);
	}

	@SubscribeEvent
	static void onEntityTick(LivingEvent.LivingTickEvent event) {
		if (event.getEntity() instanceof Axolotl axolotl) {
			boolean upgraded = canSwimInLava(axolotl);
			// For example, an axolotl without a bubble gets the vanilla lava cost back; once a
			// bubble is stored, it drops to 0 on its next tick.
			float lavaCost = upgraded ? 0.0f : DEFAULT_LAVA_COST;
			// The penalty is written only on the server, and only when it differs, so most ticks
			// make no change.
			if (!axolotl.level().isClientSide() && axolotl.getPathfindingMalus(PathType.LAVA) != lavaCost) {
				axolotl.setPathfindingMalus(PathType.LAVA, lavaCost);
			}
			// Upgraded axolotls have their fire cleared on every tick on both sides, so burning
			// never lasts.
			if (upgraded && axolotl.isOnFire()) {
				axolotl.clearFire();
			}
		} else if (event.getEntity() instanceof Player rider && rider.isOnFire() && isProtectedRider(rider)) {
			// Riders who are not fully in netherite keep burning as normal.
			rider.clearFire();
		}
	}

	@SubscribeEvent
	static void onLivingDeath(LivingDeathEvent event) {
		if (event.getEntity() instanceof Axolotl axolotl && axolotl.level() instanceof ServerLevel level) {
			ItemStack upgrade = AxoguardData.get(axolotl, AxoguardAttachments.LAVA_BUBBLE);
			if (!upgrade.isEmpty()) {
				// A copy is dropped and the slot is then emptied, so later death events find
				// nothing and drop no second bubble. Zeus axolotls without a stored bubble drop
				// nothing.
				axolotl.spawnAtLocation(level, upgrade.copy());
				AxoguardData.set(axolotl, AxoguardAttachments.LAVA_BUBBLE, ItemStack.EMPTY);
			}
		}
	}
}
