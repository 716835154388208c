/*
 * Declares the per-entity data keys the mod stores through AxoguardData. Each key has a save
 * codec, an optional network codec and a default that get returns when no value is set. The four
 * keys with a null stream codec (three long timers and the shoulder flag) are saved but never sent
 * to clients. Registration happens as the static fields initialise, and calling the empty init()
 * loads the class to trigger it. Saved entries whose names are not yet registered are skipped when
 * an entity's data is first read.
 */
package com.zeus.axoguard;

import com.mojang.serialization.Codec;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.util.Util;
import net.minecraft.world.item.ItemStack;

public class AxoguardAttachments {
    public static final AxoguardData.Key<UUID> OWNER = AxoguardData.register("owner", UUIDUtil.CODEC, UUIDUtil.STREAM_CODEC, () -> Util.NIL_UUID);
    public static final AxoguardData.Key<AxolotlOrder> ORDER = AxoguardData.register("order", AxolotlOrder.CODEC, AxolotlOrder.STREAM_CODEC, () -> AxolotlOrder.FOLLOW);
    /**
     * STATS is saved through its map codec turned into a plain codec.
     */
    public static final AxoguardData.Key<AxolotlStats> STATS = AxoguardData.register("stats", AxolotlStats.MAP_CODEC.codec(), AxolotlStats.STREAM_CODEC, () -> AxolotlStats.NEW);
    public static final AxoguardData.Key<ItemStack> WATER_BUBBLE = AxoguardData.register("water_bubble", ItemStack.OPTIONAL_CODEC, ItemStack.OPTIONAL_STREAM_CODEC, () -> ItemStack.EMPTY);
    public static final AxoguardData.Key<ItemStack> LAVA_BUBBLE = AxoguardData.register("lava_bubble", ItemStack.OPTIONAL_CODEC, ItemStack.OPTIONAL_STREAM_CODEC, () -> ItemStack.EMPTY);
    /**
     * CompoundTag::new builds a fresh tag on every default lookup, so editing a returned default
     * changes nothing stored unless it is passed back to set.
     */
    public static final AxoguardData.Key<CompoundTag> CARRIED_AXOLOTL = AxoguardData.register("carried_axolotl", CompoundTag.CODEC, ByteBufCodecs.COMPOUND_TAG, CompoundTag::new);
    /**
     * Null stream codec: the heal timer is kept on the server and saved, but never synced.
     */
    public static final AxoguardData.Key<Long> NEXT_HEAL_TIME = AxoguardData.register("next_heal_time", Codec.LONG, null, () -> 0L);
    public static final AxoguardData.Key<CompoundTag> SHOULDER_AXOLOTL = AxoguardData.register("shoulder_axolotl", CompoundTag.CODEC, ByteBufCodecs.COMPOUND_TAG, CompoundTag::new);
    public static final AxoguardData.Key<Boolean> SHOULDER_STAYS = AxoguardData.register("shoulder_stays", Codec.BOOL, null, () -> false);
    public static final AxoguardData.Key<Long> NEXT_SHOULDER_CHANGE = AxoguardData.register("next_shoulder_change", Codec.LONG, null, () -> 0L);
    public static final AxoguardData.Key<Long> NEXT_STORM_TIME = AxoguardData.register("next_storm_time", Codec.LONG, null, () -> 0L);

    /**
     * Empty body; calling it is only what forces the static key registrations above.
     */
    public static void init() {
    }
}
