package com.zeus.axoguard;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The Colored Axolotl Ritual.
 *
 * Toss 64 Axolotl Treats and 64 Axolotl Experience Treats into the water
 * within 8 blocks. If your lucy, wild, gold and cyan axolotls are in range,
 * the treats are consumed and your green axolotl is summoned.
 *
 * One green axolotl per player at a time.
 */
@Mod.EventBusSubscriber(modid = "axoguard")
public class GreenAxolotlRitual {

    /** How far from the player the treats and the axolotls may be. */
    private static final double RANGE = 8.0;
    /** How many of each treat the ritual consumes. */
    private static final int TREATS_NEEDED = 64;
    /** How far to search for free water when placing the green axolotl. */
    private static final int SPAWN_SEARCH_RADIUS = 4;

    /** Pickup delay for tossed treats, so they stay in the water for the ritual. */
    private static final int TOSSED_TREAT_PICKUP_DELAY = 200;

    /** The colors required to summon the green axolotl, in display order. */
    private static final List<Axolotl.Variant> REQUIRED_COLORS =
            List.of(Axolotl.Variant.LUCY, Axolotl.Variant.WILD, Axolotl.Variant.GOLD, Axolotl.Variant.CYAN);

    /** Every second, look for a ritual: the player's treats in the water. */
    @SubscribeEvent
    static void onPlayerTick(TickEvent.PlayerTickEvent.Post event) {
        if (!(event.player() instanceof ServerPlayer player) || player.tickCount % 20 != 0) {
            return;
        }
        ServerLevel level = player.level();
        AABB area = player.getBoundingBox().inflate(RANGE);

        List<ItemEntity> treats = level.getEntitiesOfClass(ItemEntity.class, area,
                treat -> treat.isInWater()
                        && treat.getOwner() == player
                        && (treat.getItem().is(Axoguard.AXOLOTL_TREAT.get())
                        || treat.getItem().is(Axoguard.EXPERIENCE_TREAT.get())));
        if (count(treats, Axoguard.AXOLOTL_TREAT.get()) < TREATS_NEEDED
                || count(treats, Axoguard.EXPERIENCE_TREAT.get()) < TREATS_NEEDED) {
            return;
        }

        GreenAxolotlOwners owners = GreenAxolotlOwners.get(level.getServer());
        if (owners.hasGreenAxolotl(player.getUUID())) {
            player.sendOverlayMessage(Component.translatable("axoguard.message.ritual_already"));
            return;
        }

        Set<Axolotl.Variant> presentColors = level.getEntitiesOfClass(Axolotl.class, area,
                        axolotl -> !(axolotl instanceof GreenAxolotl) && AxolotlCompanion.isOwnedBy(axolotl, player))
                .stream()
                .map(Axolotl::getVariant)
                .collect(Collectors.toSet());
        List<Component> missingColors = REQUIRED_COLORS.stream()
                .filter(color -> !presentColors.contains(color))
                .map(color -> Component.translatable("axoguard.color." + color.getName().toLowerCase(Locale.ROOT)))
                .toList();
        if (!missingColors.isEmpty()) {
            Component list = ComponentUtils.formatList(missingColors,
                    Component.translatable("axoguard.message.list_separator"));
            player.sendOverlayMessage(Component.translatable("axoguard.message.ritual_missing", list));
            return;
        }

        performRitual(level, player, owners, treats);
    }

    private static void performRitual(ServerLevel level, ServerPlayer player, GreenAxolotlOwners owners,
                                      List<ItemEntity> treats) {
        GreenAxolotl greenAxolotl = Axoguard.GREEN_AXOLOTL.get().create(level, EntitySpawnReason.TRIGGERED);
        if (greenAxolotl == null) {
            return;
        }

        ItemEntity center = treats.getFirst();
        removeTreats(treats, Axoguard.AXOLOTL_TREAT.get());
        removeTreats(treats, Axoguard.EXPERIENCE_TREAT.get());

        Vec3 spawnPosition = findFreeWaterPosition(level, greenAxolotl, center.position(), player.position());
        greenAxolotl.snapTo(spawnPosition.x, spawnPosition.y, spawnPosition.z, player.getYRot(), 0.0F);
        AxoguardData.set(greenAxolotl, AxoguardAttachments.OWNER, player.getUUID());
        AxoguardData.set(greenAxolotl, AxoguardAttachments.ORDER, AxolotlOrder.FOLLOW);
        level.addFreshEntity(greenAxolotl);

        owners.setGreenAxolotl(player.getUUID(), greenAxolotl.getUUID());
        CriteriaTriggers.TAME_ANIMAL.trigger(player, greenAxolotl);

        // A glowing burst over the offering, and the beacon-activation sound.
        level.sendParticles(ParticleTypes.GLOW, center.getX(), center.getY() + 0.5, center.getZ(),
                80, 1.5, 1.0, 1.5, 0.1);
        level.sendParticles(ParticleTypes.HAPPY_VILLAGER, center.getX(), center.getY() + 0.5, center.getZ(),
                30, 1.5, 1.0, 1.5, 0.0);
        level.playSound(null, center.getX(), center.getY(), center.getZ(),
                SoundEvents.BEACON_ACTIVATE, SoundSource.NEUTRAL, 1.0F, 1.0F);

        player.sendOverlayMessage(Component.translatable("axoguard.message.ritual_done"));
    }

    /**
     * Find the water block nearest to the offering (within 4 blocks sideways and
     * 2 up or down) where the green axolotl fits without colliding. If there is
     * none, it appears at the player's position.
     */
    private static Vec3 findFreeWaterPosition(ServerLevel level, GreenAxolotl greenAxolotl,
                                              Vec3 around, Vec3 playerPosition) {
        BlockPos origin = BlockPos.containing(around);
        List<BlockPos> candidates = new ArrayList<>();
        for (int dx = -SPAWN_SEARCH_RADIUS; dx <= SPAWN_SEARCH_RADIUS; dx++) {
            for (int dy = -SPAWN_SEARCH_RADIUS / 2; dy <= SPAWN_SEARCH_RADIUS / 2; dy++) {
                for (int dz = -SPAWN_SEARCH_RADIUS; dz <= SPAWN_SEARCH_RADIUS; dz++) {
                    candidates.add(origin.offset(dx, dy, dz));
                }
            }
        }
        candidates.sort(Comparator.comparingDouble(pos -> pos.distSqr(origin)));

        EntityDimensions size = greenAxolotl.getType().getDimensions();
        for (BlockPos pos : candidates) {
            Vec3 position = Vec3.atBottomCenterOf(pos);
            if (level.getFluidState(pos).is(FluidTags.WATER)
                    && level.noCollision(greenAxolotl, size.makeBoundingBox(position))) {
                return position;
            }
        }
        return playerPosition;
    }

    private static int count(List<ItemEntity> treats, Item item) {
        return treats.stream().filter(treat -> treat.getItem().is(item)).mapToInt(treat -> treat.getItem().getCount()).sum();
    }

    private static void removeTreats(List<ItemEntity> treats, Item item) {
        int remaining = TREATS_NEEDED;
        for (ItemEntity treat : treats) {
            if (remaining == 0) {
                return;
            }
            if (!treat.getItem().is(item)) {
                continue;
            }
            int taken = Math.min(remaining, treat.getItem().getCount());
            remaining -= taken;
            if (taken == treat.getItem().getCount()) {
                treat.discard();
            } else {
                treat.setItem(treat.getItem().copyWithCount(treat.getItem().getCount() - taken));
            }
        }
    }

    /** Tossed treats can't be picked up for a while, so they stay in the water for the ritual. */
    @SubscribeEvent
    static void onItemToss(ItemTossEvent event) {
        ItemEntity item = event.getEntity();
        if (item.getItem().is(Axoguard.AXOLOTL_TREAT.get()) || item.getItem().is(Axoguard.EXPERIENCE_TREAT.get())) {
            item.setPickUpDelay(TOSSED_TREAT_PICKUP_DELAY);
        }
    }

    /** When a green axolotl dies, its owner may summon a new one. */
    @SubscribeEvent
    static void onLivingDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof GreenAxolotl greenAxolotl && greenAxolotl.level() instanceof ServerLevel level) {
            GreenAxolotlOwners.get(level.getServer()).forgetGreenAxolotl(greenAxolotl.getUUID());
        }
    }
}
