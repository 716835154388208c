/*
 * Lets a player carry an axolotl. The axolotl is serialized into a tag that is stored on the
 * player, and the entity is discarded. The axolotl is spawned again at the player's feet when the
 * player sneaks, puts on a helmet or dies. A separate handler stops water buckets from being used
 * on owned axolotls.
 */
package com.zeus.axoguard;

import com.mojang.logging.LogUtils;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntitySpawnRequest;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

@Mod.EventBusSubscriber(modid = "axoguard")
public class AxolotlCarrying {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Carrying is defined only by whether the carried tag is present on the player.
     */
    public static boolean isCarrying(ServerPlayer player) {
        return AxoguardData.has(player, AxoguardAttachments.CARRIED_AXOLOTL);
    }

    /**
     * Checks run in order: already carrying, type too big, then an occupied head slot. A helmet
     * and a carried axolotl exclude each other, because the tick handler puts the axolotl down as
     * soon as the head slot is filled.
     */
    public static void pickUp(ServerPlayer player, Axolotl axolotl) {
        if (isCarrying(player)) return;
        if (axolotl instanceof GreenAxolotl) {
            player.sendOverlayMessage(Component.translatable("axoguard.message.too_big"));
            return;
        }
        if (!player.getItemBySlot(EquipmentSlot.HEAD).isEmpty()) {
            player.sendOverlayMessage(Component.translatable("axoguard.message.remove_helmet"));
            return;
        }
        // Cuts the leash and dismounts the axolotl before it is saved and discarded.
        if (axolotl.isLeashed()) axolotl.dropLeash();
        axolotl.stopRiding();
        AxoguardData.set(player, AxoguardAttachments.CARRIED_AXOLOTL, saveAndRemove(axolotl));
    }

    public static CompoundTag saveAndRemove(Axolotl axolotl) {
        CompoundTag tag;
        // The collector logs any save problems when the try block closes it.
        try (ProblemReporter.ScopedCollector reporter = new ProblemReporter.ScopedCollector(axolotl.problemPath(), LOGGER)) {
            TagValueOutput output = TagValueOutput.createWithContext(reporter, axolotl.registryAccess());
            axolotl.saveWithoutId(output);
            // saveWithoutId leaves out the type id, but EntityType.create needs it to rebuild the
            // entity, so it is added by hand.
            output.putString("id", axolotl.getEncodeId());
            tag = output.buildResult();
        }
        // Discarded only after the tag is built, so the saved state is the state at pickup.
        axolotl.discard();
        return tag;
    }

    public static void putDown(ServerPlayer player) {
        // The tag is removed before the respawn, so the player stops carrying even if the spawn
        // produces no entity. A missing or empty tag does nothing.
        CompoundTag tag = AxoguardData.remove(player, AxoguardAttachments.CARRIED_AXOLOTL);
        if (tag == null || tag.isEmpty()) return;

        respawnAtFeet(player, tag);
    }

    public static void respawnAtFeet(ServerPlayer player, CompoundTag tag) {
        ServerLevel level = player.level();
        try (ProblemReporter.ScopedCollector reporter = new ProblemReporter.ScopedCollector(player.problemPath(), LOGGER)) {
            // LOAD is used as the spawn reason because the entity comes back from saved data.
            EntityType.create(TagValueInput.create(reporter, level.registryAccess(), tag), level, new EntitySpawnRequest(EntitySpawnReason.LOAD, false))
                    .ifPresent(entity -> {
                        entity.setPos(player.getX(), player.getY(), player.getZ());
                        // addWithUUID keeps the UUID that was read from the tag, so the respawned
                        // axolotl is the same entity by id.
                        level.addWithUUID(entity);
                    });
        }
    }

    @SubscribeEvent
    static void onPlayerTick(TickEvent.PlayerTickEvent.Post event) {
        // Runs only on the server, where the carried tag lives.
        if (!(event.player() instanceof ServerPlayer player)) return;
        // Sneaking or a filled head slot puts the axolotl down, checked every tick after the
        // player updates.
        if (isCarrying(player) && (player.isShiftKeyDown() || !player.getItemBySlot(EquipmentSlot.HEAD).isEmpty())) {
            putDown(player);
        }
    }

    @SubscribeEvent
    static void onPlayerDeath(LivingDeathEvent event) {
        // Puts the axolotl back into the world when the carrying player dies.
        if (event.getEntity() instanceof ServerPlayer player && isCarrying(player)) {
            putDown(player);
        }
    }

    // Owned axolotls can't be picked up with a water bucket
    @SubscribeEvent
    static boolean onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        // Returning true cancels the interaction. Non-axolotl targets pass through untouched.
        if (!(event.getTarget() instanceof Axolotl axolotl)) return false;
        if (AxoguardData.has(axolotl, AxoguardAttachments.OWNER) && event.getItemStack().is(Items.WATER_BUCKET)) {
            if (event.getEntity() instanceof ServerPlayer player) {
                player.sendOverlayMessage(Component.translatable("axoguard.message.no_bucket"));
            }
            // Returns true on both sides, but only the server player receives the message.
            return true;
        }
        return false;
    }
}
