/*
 * Gives special powers to an owned blue or gold axolotl named exactly Zeus, namely a halved heal
 * cooldown and an emergency lightning storm. Every ten ticks, each living server player is
 * checked. If an axolotl sits on the player's shoulder, its stats are used and it may heal the
 * player, and the nearby search is skipped; otherwise an owned Zeus within range supplies the
 * stats. When the player is at or below the danger health and the storm time stored on the player
 * has passed, lightning hits the closest monsters and the next storm time is pushed forward.
 */
package com.zeus.axoguard;

import java.util.Comparator;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "axoguard")
public class AxolotlZeus {
    public static final String NAME = "Zeus";

    // Zeus heals with a halved cooldown. While he is on the owner's shoulder or nearby, a low-health
    // owner makes him call a storm that strikes the closest monsters, once the storm is off cooldown.
    private static final int HEAL_SPEEDUP = 2;
    /**
     * Six health is three hearts, and both ranges are added on every side of the player's bounding
     * box.
     */
    private static final float DANGER_HEALTH = 6.0F;
    private static final double POWER_RANGE = 16.0D;
    private static final double STORM_RANGE = 10.0D;
    private static final int MAX_BOLTS = 5;
    private static final float BOLT_DAMAGE = 8.0F;
    private static final float BOLT_FIRE_SECONDS = 4.0F;

    public static boolean isZeus(Axolotl axolotl) {
        Axolotl.Variant variant = axolotl.getVariant();
        // The name match is exact and case-sensitive, and a missing custom name fails before
        // getString is called.
        return AxoguardData.has(axolotl, AxoguardAttachments.OWNER)
            && !(axolotl instanceof GreenAxolotl)
            && (variant == Axolotl.Variant.BLUE || variant == Axolotl.Variant.GOLD)
            && axolotl.getCustomName() != null
            && axolotl.getCustomName().getString().equals(NAME);
    }

    public static int healCooldownSeconds(Axolotl axolotl, AxolotlStats stats) {
        // Integer division rounds down, so a 15 second base cooldown becomes 7.
        return isZeus(axolotl) ? stats.healCooldownSeconds() / HEAL_SPEEDUP : stats.healCooldownSeconds();
    }

    @SubscribeEvent
    static void onPlayerTick(TickEvent.PlayerTickEvent.Post event) {
        if (!(event.player() instanceof ServerPlayer player) || player.tickCount % 10 != 0 || !player.isAlive()) {
            return;
        }
        // Zeus acts either from the player's shoulder or from within range of the player.
        ServerLevel level = player.level();
        AxolotlStats stats;
        if (AxolotlShoulder.hasAxolotlOnShoulder(player)) {
            stats = AxolotlShoulder.shoulderStats(player);
            healFromShoulder(level, player, stats);
        } else {
            List<Axolotl> zeus = level.getEntitiesOfClass(
                Axolotl.class,
                player.getBoundingBox().inflate(POWER_RANGE),
                axolotl -> isZeus(axolotl) && AxolotlCompanion.isOwnedBy(axolotl, player)
            );
            if (zeus.isEmpty()) {
                return;
            }
            // If several owned Zeus axolotls are in range, only the stats of the first one in the
            // returned list are used.
            stats = AxoguardData.get(zeus.getFirst(), AxoguardAttachments.STATS);
        }
        if (player.getHealth() <= DANGER_HEALTH && level.getGameTime() >= AxoguardData.get(player, AxoguardAttachments.NEXT_STORM_TIME)) {
            callStorm(level, player, stats);
        }
    }

    // A shouldered axolotl under the heal order regenerates its owner at half the heal cooldown.
    private static void healFromShoulder(ServerLevel level, ServerPlayer player, AxolotlStats stats) {
        if (AxolotlShoulder.shoulderOrder(player) != AxolotlOrder.HEAL
            || player.getHealth() >= player.getMaxHealth()
            || level.getGameTime() < AxoguardData.get(player, AxoguardAttachments.NEXT_HEAL_TIME)) {
            return;
        }
        AxolotlOrderBehavior.giveRegeneration(level, player, stats, null);
        AxoguardData.set(
            player,
            AxoguardAttachments.NEXT_HEAL_TIME,
            level.getGameTime() + stats.healCooldownSeconds() / HEAL_SPEEDUP * 20L
        );
    }

    private static void callStorm(ServerLevel level, ServerPlayer player, AxolotlStats stats) {
        List<Mob> monsters = level.getEntitiesOfClass(
            Mob.class,
            player.getBoundingBox().inflate(STORM_RANGE),
            mob -> mob instanceof Enemy && mob.isAlive()
        );
        // Returning before the cooldown is set means a storm with no targets costs nothing, and
        // the check repeats ten ticks later.
        if (monsters.isEmpty()) {
            return;
        }
        // Squared distance keeps the same order without a square root, and only the five closest
        // monsters are struck.
        monsters.stream()
            .sorted(Comparator.comparingDouble(mob -> mob.distanceToSqr(player)))
            .limit(MAX_BOLTS)
            .forEach(monster -> strike(level, monster));
        // Seconds become ticks at 20 per second, so a 30 second storm cooldown adds 600 ticks.
        AxoguardData.set(player, AxoguardAttachments.NEXT_STORM_TIME, level.getGameTime() + stats.stormCooldownSeconds() * 20L);
        player.sendOverlayMessage(Component.translatable("axoguard.message.zeus_storm"));
    }

    private static void strike(ServerLevel level, Mob monster) {
        LightningBolt bolt = EntityTypes.LIGHTNING_BOLT.create(level, EntitySpawnReason.TRIGGERED);
        if (bolt != null) {
            bolt.setPos(monster.getX(), monster.getY(), monster.getZ());
            // A visual-only bolt deals no damage or fire of its own, so the damage and burning
            // below are applied directly, and they still apply if the bolt could not be created.
            bolt.setVisualOnly(true);
            level.addFreshEntity(bolt);
        }
        monster.hurtServer(level, level.damageSources().lightningBolt(), BOLT_DAMAGE);
        monster.igniteForSeconds(BOLT_FIRE_SECONDS);
    }
}
