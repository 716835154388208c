/*
 * Lets axolotls live out of water. Green axolotls and Zeus axolotls always can, and an owner can
 * give any other axolotl the ability by using a water bubble item on it, which stores the item on
 * the axolotl. A server-side tick handler refills the air of every axolotl that qualifies, and a
 * death handler drops the stored bubble. A single-slot container view over a stored item lets
 * menus read and write it directly.
 */
package com.zeus.axoguard;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.ticks.ContainerSingleItem;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "axoguard")
public class AxolotlWaterBreathing {
    /**
     * The stored-item check passes only when the item kept under the water bubble key is the water
     * bubble item itself.
     */
    public static boolean canBreatheOutOfWater(Axolotl axolotl) {
        return axolotl instanceof GreenAxolotl
            || AxolotlZeus.isZeus(axolotl)
            || AxoguardData.get(axolotl, AxoguardAttachments.WATER_BUBBLE).is(Axoguard.WATER_BUBBLE.get());
    }

    public static Container createUpgradeContainer(Axolotl axolotl, AxoguardData.Key<ItemStack> upgrade) {
        return new ContainerSingleItem() {
            @Override
            public ItemStack getTheItem() {
                return AxoguardData.get(axolotl, upgrade);
            }

            @Override
            public void setTheItem(ItemStack itemStack) {
                AxoguardData.set(axolotl, upgrade, itemStack);
            }

            // Nothing needs flushing here because setTheItem writes straight to the axolotl's
            // data.
            @Override
            public void setChanged() {
            }

            @Override
            public boolean stillValid(Player player) {
                return AxolotlCompanion.canUseMenu(axolotl, player);
            }
        };
    }

    @SubscribeEvent
    static boolean onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        if (!event.getItemStack().is(Axoguard.WATER_BUBBLE.get())
            || !(event.getTarget() instanceof Axolotl axolotl)
            || !AxolotlCompanion.isOwnedBy(axolotl, event.getEntity())) {
            return false;
        }
        event.setCancellationResult(InteractionResult.SUCCESS);
        if (!(event.getLevel() instanceof ServerLevel level) || !(event.getEntity() instanceof ServerPlayer player)) {
            return true;
        }
        // Green axolotls are checked first only so they get their own message. The next check
        // covers Zeus and an already fitted bubble, so a second bubble is never consumed.
        if (axolotl instanceof GreenAxolotl) {
            player.sendOverlayMessage(Component.translatable("axoguard.message.green_breathes"));
            return true;
        }
        if (canBreatheOutOfWater(axolotl)) {
            player.sendOverlayMessage(Component.translatable("axoguard.message.already_breathing"));
            return true;
        }
        // The copy is taken before consume, because consuming the last item would empty the stack
        // and the copy would then be empty too.
        AxoguardData.set(axolotl, AxoguardAttachments.WATER_BUBBLE, event.getItemStack().copyWithCount(1));
        event.getItemStack().consume(1, player);
        axolotl.playSound(SoundEvents.BUBBLE_COLUMN_UPWARDS_INSIDE, 1.0F, 1.0F);
        level.sendParticles(
                ParticleTypes.BUBBLE_POP,
                axolotl.getX(),
                axolotl.getY() + 0.5D,
                axolotl.getZ(),
                20,
                0.4D,
                0.4D,
                0.4D,
                0.05D
        );
        player.sendOverlayMessage(Component.translatable("axoguard.message.breathing_gained"));
        return true;
    }

    @SubscribeEvent
    static void onEntityTick(LivingEvent.LivingTickEvent event) {
        if (event.getEntity() instanceof Axolotl axolotl
            && !axolotl.level().isClientSide()
            && canBreatheOutOfWater(axolotl)) {
            // Refilling to maximum air on every server tick means a qualifying axolotl never
            // starts losing air on land.
            axolotl.setAirSupply(axolotl.getMaxAirSupply());
        }
    }

    @SubscribeEvent
    static void onLivingDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Axolotl axolotl) || !(axolotl.level() instanceof ServerLevel level)) {
            return;
        }
        ItemStack bubble = AxoguardData.get(axolotl, AxoguardAttachments.WATER_BUBBLE);
        if (!bubble.isEmpty()) {
            // The slot is cleared after the copy drops, so the bubble cannot be dropped a second
            // time.
            axolotl.spawnAtLocation(level, bubble.copy());
            AxoguardData.set(axolotl, AxoguardAttachments.WATER_BUBBLE, ItemStack.EMPTY);
        }
    }
}
