/*
 * Item that calls the player's own axolotls back to them. Using it plays a sound and starts a
 * cooldown. On the server side only, it finds every owned axolotl in range that is neither
 * carrying nor riding anything. It teleports each one beside the player, sets its order to FOLLOW
 * and calls stopMoving on it. Finally it shows an overlay message with the count, or a no-one-came
 * message when none was found.
 */
package com.zeus.axoguard;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class CallingConchItem extends Item {
    /**
     * Added to each side of the player's bounding box by inflate, so the search covers a box, not
     * a sphere.
     */
    private static final double CALL_RANGE = 128.0D;
    /**
     * At the standard 20 ticks per second this is 5 seconds.
     */
    private static final int COOLDOWN_TICKS = 100;

    public CallingConchItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The sound and cooldown run on both logical sides, before the server-only check below.
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.CONDUIT_ACTIVATE, SoundSource.PLAYERS, 1.0F, 1.5F);
        player.getCooldowns().addCooldown(player.getItemInHand(hand), COOLDOWN_TICKS);
        if (level instanceof ServerLevel serverLevel && player instanceof ServerPlayer serverPlayer) {
            // Axolotls that are carrying or riding something are excluded from the search, so they
            // are never teleported.
            List<Axolotl> axolotls = serverLevel.getEntitiesOfClass(
                Axolotl.class,
                player.getBoundingBox().inflate(CALL_RANGE),
                axolotl -> AxolotlCompanion.isOwnedBy(axolotl, player) && !axolotl.isVehicle() && !axolotl.isPassenger()
            );
            for (Axolotl axolotl : axolotls) {
                // Each offset is -1, 0 or 1 on x and z, at the player's y, so an axolotl lands in
                // the 3×3 column around the player.
                axolotl.teleportTo(
                    player.getX() + axolotl.getRandom().nextIntBetweenInclusive(-1, 1),
                    player.getY(),
                    player.getZ() + axolotl.getRandom().nextIntBetweenInclusive(-1, 1)
                );
                // The order is set first, then stopMoving is called on the axolotl.
                AxoguardData.set(axolotl, AxoguardAttachments.ORDER, AxolotlOrder.FOLLOW);
                AxolotlOrderBehavior.stopMoving(axolotl);
            }
            // With two axolotls called, the message receives 2 as its argument.
            serverPlayer.sendOverlayMessage(
                axolotls.isEmpty()
                    ? Component.translatable("axoguard.message.call_nobody")
                    : Component.translatable("axoguard.message.call_answered", axolotls.size())
            );
        }
        // SUCCESS is returned on both sides, even when no axolotl answered.
        return InteractionResult.SUCCESS;
    }
}
