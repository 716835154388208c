/*
 * Heals axolotls that have an owner in two ways. When an entity tagged as an axolotl hunt target
 * dies to an axolotl with an OWNER entry that is below max health, the axolotl heals a little,
 * plays an eating sound and shows three heart particles. When the owning player uses a healing
 * treat on their axolotl, it heals to full, uses up one treat and shows eight heart particles. The
 * two handlers are independent and touch only the axolotl's health.
 */
package com.zeus.axoguard;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// An owned axolotl that kills one of its hunt targets heals a little; a healing treat restores it fully.
@Mod.EventBusSubscriber(modid = "axoguard")
public class AxolotlFeeding {

	private static final float PREY_HEALING = 4.0f; // two hearts

	@SubscribeEvent
	static void onLivingDeath(LivingDeathEvent event) {
		if (!event.getEntity().is(EntityTypeTags.AXOLOTL_HUNT_TARGETS)) return;
		// Only server levels go on, since the heart particles are sent through ServerLevel.
		if (!(event.getSource().getEntity() instanceof Axolotl axolotl) || !(axolotl.level() instanceof ServerLevel level)) return;
		// A full-health axolotl is skipped, so no sound or particles play when there is nothing to
		// heal.
		if (!AxoguardData.has(axolotl, AxoguardAttachments.OWNER) || axolotl.getHealth() >= axolotl.getMaxHealth()) return;

		axolotl.heal(PREY_HEALING);
		axolotl.playSound(SoundEvents.GENERIC_EAT.value(), 1.0f, 1.0f);
		level.sendParticles(ParticleTypes.HEART, axolotl.getX(), axolotl.getY() + 0.5, axolotl.getZ(), 3, 0.4, 0.3, 0.4, 0.0);
	}

	@SubscribeEvent
	static boolean onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
		ItemStack stack = event.getItemStack();
		if (!stack.is(Axoguard.HEALING_TREAT.get())) return false;
		if (!(event.getTarget() instanceof Axolotl axolotl) || !AxolotlCompanion.isOwnedBy(axolotl, event.getEntity())) return false;

		// The success result is set before the side check, so the client and the server both
		// report the interaction as handled.
		event.setCancellationResult(InteractionResult.SUCCESS);
		// On the client the handler stops here, and only the server heals and takes the treat.
		if (!(event.getLevel() instanceof ServerLevel level) || !(event.getEntity() instanceof ServerPlayer player)) return true;

		// At full health the treat is kept and only a message is shown.
		if (axolotl.getHealth() >= axolotl.getMaxHealth()) {
			player.sendOverlayMessage(Component.translatable("axoguard.message.full_health"));
			return true;
		}

		// Healing by the full max health fills the bar: at 6 of 14 health, heal(14) stops at 14.
		axolotl.heal(axolotl.getMaxHealth());
		stack.consume(1, player);
		axolotl.playSound(SoundEvents.GENERIC_EAT.value(), 1.0f, 1.0f);
		level.sendParticles(ParticleTypes.HEART, axolotl.getX(), axolotl.getY() + 0.5, axolotl.getZ(), 8, 0.4, 0.3, 0.4, 0.0);
		return true;
	}
}
