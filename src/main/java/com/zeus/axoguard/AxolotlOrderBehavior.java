/*
 * Server-side event handlers that steer owned axolotls according to their stored order. Each tick
 * an owned axolotl without a rider follows, stays, falls back to following while in ATTACK mode
 * without a target, or follows and heals. When an owner hits or is hit by a mob, nearby owned
 * axolotls in ATTACK mode get that mob as their target. Owner, order, stats and heal cooldown are
 * shared with other classes through AxoguardData attachments.
 */
package com.zeus.axoguard;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.behavior.EntityTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "axoguard")
public class AxolotlOrderBehavior {
    /**
     * Compared against squared distance, so following starts beyond 25 squared blocks.
     */
    private static final double FOLLOW_START_DISTANCE = 5.0;
    /**
     * Passed to WalkTarget as the distance at which the walk counts as reached.
     */
    private static final int FOLLOW_STOP_DISTANCE = 2;
    /**
     * Beyond 12 blocks, i.e. 144 squared, the axolotl teleports instead of walking.
     */
    private static final double TELEPORT_DISTANCE = 12.0;
    private static final float SPEED_IN_WATER = 0.6f;
    private static final float SPEED_ON_LAND = 0.15f;
    private static final double ATTACK_HELP_RANGE = 16.0;
    private static final double HEAL_RANGE = 8.0;

    @SubscribeEvent
    static void onEntityTick(LivingEvent.LivingTickEvent event) {
        // Client-side ticks are ignored, so brain memories are only changed on the server.
        if (!(event.getEntity() instanceof Axolotl axolotl) || !(axolotl.level() instanceof ServerLevel level)) {
            return;
        }
        // Unowned axolotls keep vanilla behavior; one carrying a rider is left under the rider's
        // control.
        if (!AxoguardData.has(axolotl, AxoguardAttachments.OWNER) || axolotl.isVehicle()) {
            return;
        }
        switch (AxoguardData.get(axolotl, AxoguardAttachments.ORDER)) {
            case FOLLOW -> follow(level, axolotl);
            case STAY -> stay(axolotl);
            case ATTACK -> {
                // An ATTACK axolotl only follows when it has no target; once a target is set, the
                // vanilla brain handles the fight.
                if (axolotl.getBrain().getMemory(MemoryModuleType.ATTACK_TARGET).isEmpty()) {
                    follow(level, axolotl);
                }
            }
            case HEAL -> heal(level, axolotl);
            default -> {
            }
        }
    }

    private static void heal(ServerLevel level, Axolotl axolotl) {
        // Following runs first, so a healer keeps up with its owner even on ticks when no heal is
        // due.
        follow(level, axolotl);
        Player owner = findOwner(level, axolotl);
        // Heals only a living owner who is below max health and within 8 blocks (64 squared).
        if (owner == null || !owner.isAlive() || owner.getHealth() >= owner.getMaxHealth() || axolotl.distanceToSqr(owner) > HEAL_RANGE * HEAL_RANGE) {
            return;
        }
        if (level.getGameTime() < AxoguardData.get(axolotl, AxoguardAttachments.NEXT_HEAL_TIME)) {
            return;
        }
        AxolotlStats stats = AxoguardData.get(axolotl, AxoguardAttachments.STATS);
        giveRegeneration(level, owner, stats, axolotl);
        // The cooldown is stored as an absolute game tick: at game time 1000 with a 10-second
        // cooldown, the next heal is allowed at tick 1200.
        AxoguardData.set(axolotl, AxoguardAttachments.NEXT_HEAL_TIME,
                level.getGameTime() + AxolotlZeus.healCooldownSeconds(axolotl, stats) * 20L);
    }

    public static void giveRegeneration(ServerLevel level, Player owner, AxolotlStats stats, Axolotl healer) {
        // Seconds are converted to ticks; amplifier 0 is Regeneration I, and the healer is
        // recorded as the effect's source.
        owner.addEffect(new MobEffectInstance(MobEffects.REGENERATION, stats.healDurationSeconds() * 20, 0), healer);
        // Five heart particles one block above the owner's feet, spread 0.4 on each axis.
        level.sendParticles(ParticleTypes.HEART, owner.getX(), owner.getY() + 1.0, owner.getZ(), 5, 0.4, 0.4, 0.4, 0.02);
    }

    private static Player findOwner(ServerLevel level, Axolotl axolotl) {
        // Returns null when no player with that UUID is in this level.
        return level.getPlayerByUUID(AxoguardData.get(axolotl, AxoguardAttachments.OWNER));
    }

    @SubscribeEvent
    static void onLivingDamage(LivingDamageEvent event) {
        LivingEntity victim = event.getEntity();
        // Damage without a living source entity, such as falls or fire, is ignored.
        if (!(victim.level() instanceof ServerLevel level) || !(event.getSource().getEntity() instanceof LivingEntity attacker)) {
            return;
        }
        // Both directions are checked: a player's victim becomes the target, and so does whoever
        // hurts a player.
        if (attacker instanceof Player owner) {
            sendAttackingAxolotls(level, owner, victim);
        }
        if (victim instanceof Player defender) {
            sendAttackingAxolotls(level, defender, attacker);
        }
    }

    private static void sendAttackingAxolotls(ServerLevel level, Player owner, LivingEntity target) {
        // Only mobs are targeted, so other players never become targets.
        if (!(target instanceof Mob)) {
            return;
        }
        // The owner's own tamed pets and axolotls are never targeted, even if hit by accident.
        if (target instanceof TamableAnimal pet && pet.isOwnedBy(owner)) {
            return;
        }
        if (target instanceof Axolotl otherAxolotl && AxolotlCompanion.isOwnedBy(otherAxolotl, owner)) {
            return;
        }
        // The owner's box is grown 16 blocks in every direction.
        AABB area = owner.getBoundingBox().inflate(ATTACK_HELP_RANGE);
        for (Axolotl axolotl : level.getEntitiesOfClass(
                Axolotl.class,
                area,
                a -> AxolotlCompanion.isOwnedBy(a, owner) && AxoguardData.get(a, AxoguardAttachments.ORDER) == AxolotlOrder.ATTACK
        )) {
            // Every matching axolotl gets the same target, replacing any earlier one.
            axolotl.getBrain().setMemory(MemoryModuleType.ATTACK_TARGET, target);
        }
    }

    private static void follow(ServerLevel level, Axolotl axolotl) {
        Player owner = findOwner(level, axolotl);
        // Leashed or riding axolotls are left where they are.
        if (owner == null || owner.isSpectator() || axolotl.isLeashed() || axolotl.isPassenger()) {
            return;
        }
        double distanceSqr = axolotl.distanceToSqr(owner);
        if (distanceSqr > TELEPORT_DISTANCE * TELEPORT_DISTANCE) {
            // Teleporting is tried only once every 20 ticks, so repeated failed searches are
            // spread out.
            if (axolotl.tickCount % 20 == 0) {
                teleportIntoWaterNear(level, axolotl, owner.blockPosition());
            }
        } else if (distanceSqr > FOLLOW_START_DISTANCE * FOLLOW_START_DISTANCE && !isSwimmingTowards(axolotl, owner)) {
            float speed = axolotl.isInWater() ? SPEED_IN_WATER : SPEED_ON_LAND;
            axolotl.getBrain().setMemory(MemoryModuleType.WALK_TARGET, new WalkTarget(owner, speed, FOLLOW_STOP_DISTANCE));
        }
    }

    private static boolean isSwimmingTowards(Axolotl axolotl, Player owner) {
        // True only when the current walk target tracks this exact owner entity.
        return axolotl.getBrain().getMemory(MemoryModuleType.WALK_TARGET)
                .map(target -> target.getTarget() instanceof EntityTracker tracker && tracker.getEntity() == owner)
                .orElse(false);
    }

    private static void teleportIntoWaterNear(ServerLevel level, Axolotl axolotl, BlockPos ownerPos) {
        // Axolotls that can breathe out of water may also land on sturdy ground, not only in
        // water.
        boolean canGoOnLand = AxolotlWaterBreathing.canBreatheOutOfWater(axolotl);
        // Up to 10 random spots in a 7×3×7 box around the owner; if all of them fail, the axolotl
        // stays put until the next 20-tick attempt.
        for (int i = 0; i < 10; i++) {
            BlockPos pos = ownerPos.offset(
                    axolotl.getRandom().nextIntBetweenInclusive(-3, 3),
                    axolotl.getRandom().nextIntBetweenInclusive(-1, 1),
                    axolotl.getRandom().nextIntBetweenInclusive(-3, 3)
            );
            boolean isWater = level.getFluidState(pos).is(FluidTags.WATER);
            boolean isSolidGround = level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP);
            if (isWater || (canGoOnLand && isSolidGround)) {
                Vec3 destination = Vec3.atBottomCenterOf(pos);
                // The current bounding box is shifted to the destination to check that the axolotl
                // would fit there.
                if (level.noCollision(axolotl, axolotl.getBoundingBox().move(destination.subtract(axolotl.position())))) {
                    axolotl.snapTo(destination.x, destination.y, destination.z, axolotl.getYRot(), axolotl.getXRot());
                    // Clearing movement stops the old walk target from pulling the axolotl back
                    // along its previous path.
                    stopMoving(axolotl);
                    return;
                }
            }
        }
    }

    private static void stay(Axolotl axolotl) {
        // The target is cleared on every tick, so a staying axolotl never keeps fighting.
        axolotl.getBrain().eraseMemory(MemoryModuleType.ATTACK_TARGET);
        stopMoving(axolotl);
    }

    public static void stopMoving(Axolotl axolotl) {
        // Both the walk target memory and the active path are cleared, so movement stops right
        // away.
        axolotl.getBrain().eraseMemory(MemoryModuleType.WALK_TARGET);
        axolotl.getNavigation().stop();
    }
}
