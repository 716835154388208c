/*
 * Handles a player using the axolotl treat item on an axolotl that has no owner. On the server it
 * consumes one treat and rolls a one-in-three chance to tame. On success it records the player as
 * owner with a follow order and fires the vanilla tame-animal advancement trigger. The client only
 * reports success, while the server makes the state change and sends heart or smoke particles to
 * show the outcome.
 */
package com.zeus.axoguard;

import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "axoguard")
public class AxolotlTaming {
    @SubscribeEvent
    static boolean onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        ItemStack stack = event.getItemStack();
        if (!(event.getTarget() instanceof Axolotl axolotl) || !stack.is(Axoguard.AXOLOTL_TREAT.get())) {
            return false;
        }
        // An axolotl that already has an owner is ignored, so a treat is never spent on it and its
        // ownership is never overwritten.
        if (AxoguardData.has(axolotl, AxoguardAttachments.OWNER)) {
            return false;
        }
        // The success result is set on both sides before the side check, but only the server goes
        // on to consume the treat and roll.
        event.setCancellationResult(InteractionResult.SUCCESS);
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return true;
        }
        Player player = event.getEntity();
        // The treat is spent on every server-side attempt, whether the roll succeeds or fails.
        stack.consume(1, player);
        // One in three treats tames, unless another mod vetoes the taming
        boolean success = axolotl.getRandom().nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(axolotl, player);
        if (success) {
            AxoguardData.set(axolotl, AxoguardAttachments.OWNER, player.getUUID());
            AxoguardData.set(axolotl, AxoguardAttachments.ORDER, AxolotlOrder.FOLLOW);
            // Persistence keeps the tamed axolotl from despawning.
            axolotl.setPersistenceRequired();
            if (player instanceof ServerPlayer serverPlayer) {
                CriteriaTriggers.TAME_ANIMAL.trigger(serverPlayer, axolotl);
            }
        }
        spawnTamingParticles(level, axolotl, success);
        return true;
    }

    private static void spawnTamingParticles(ServerLevel level, Axolotl axolotl, boolean success) {
        ParticleOptions particle = success ? ParticleTypes.HEART : ParticleTypes.SMOKE;
        // Seven particles spread 0.5 blocks horizontally and 0.3 vertically around a point half a
        // block above the axolotl's feet.
        level.sendParticles(
                particle,
                axolotl.getX(),
                axolotl.getY() + 0.5D,
                axolotl.getZ(),
                7,
                0.5D,
                0.3D,
                0.5D,
                0.02D
        );
    }
}
