/*
 * Keeps typed per-entity values in an in-memory cache backed by the entity's persistent NBT, and
 * forwards changes to synced keys from the server to clients. Keys are registered by name into
 * KEYS. The first access to an entity fills its cache by parsing the saved "axoguard" compound.
 * set and remove write through to both the cache and that compound, while receive updates only the
 * cache with values arriving from the network.
 */
package com.zeus.axoguard;

import com.google.common.collect.MapMaker;
import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.RegistryOps;
import net.minecraft.world.entity.Entity;

import org.jspecify.annotations.Nullable;

public final class AxoguardData {
    private static final String SAVE_KEY = "axoguard";

    /**
     * Indexed by name; registering a duplicate name replaces the earlier key in lookups by name.
     */
    private static final Map<String, Key<?>> KEYS = new LinkedHashMap<>();
    /**
     * Weak keys compare entities by identity and drop the cache once an entity is garbage
     * collected.
     */
    private static final Map<Entity, Map<Key<?>, Object>> VALUES = new MapMaker().weakKeys().makeMap();

    /**
     * A key is synced exactly when it has a stream codec; save-only keys pass null.
     */
    public record Key<T>(String name, Codec<T> codec, @Nullable StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec, Supplier<T> defaultValue) {
        public boolean isSynced() {
            return streamCodec != null;
        }
    }

    public static <T> Key<T> register(String name, Codec<T> codec, @Nullable StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec, Supplier<T> defaultValue) {
        Key<T> key = new Key<>(name, codec, streamCodec, defaultValue);
        KEYS.put(name, key);
        return key;
    }

    public static @Nullable Key<?> keyNamed(String name) {
        return KEYS.get(name);
    }

    public static boolean has(Entity entity, Key<?> key) {
        return valuesOf(entity).containsKey(key);
    }

    public static <T> T get(Entity entity, Key<T> key) {
        T value = (T) valuesOf(entity).get(key);
        // A missing entry yields a fresh default on each call without storing it, so has stays
        // false.
        return value != null ? value : key.defaultValue().get();
    }

    public static <T> void set(Entity entity, Key<T> key, T value) {
        valuesOf(entity).put(key, value);

        // If encoding fails the value stays cached but is not written to NBT, so it does not
        // survive a reload.
        key.codec().encodeStart(ops(entity), value)
                .result()
                .ifPresent(tag -> savedData(entity).put(key.name(), tag));

        sendToPlayers(entity, key, value);
    }

    public static <T> @Nullable T remove(Entity entity, Key<T> key) {
        T oldValue = (T) valuesOf(entity).remove(key);
        savedData(entity).remove(key.name());
        // A null value tells clients to drop the key, which receive handles by removing it.
        sendToPlayers(entity, key, null);
        return oldValue;
    }

    /**
     * Copies only the synced entries into a new map, leaving the cache untouched.
     */
    public static Map<Key<?>, Object> syncedValues(Entity entity) {
        Map<Key<?>, Object> synced = new HashMap<>();

        valuesOf(entity).forEach((key , value) -> {
            if (key.isSynced()) {
                synced.put(key , value);
            }
        });

        return synced;
    }

    public static void receive(Entity entity, Key<?> key, @Nullable Object value) {
        // Client-side counterpart of set and remove: changes only the cache, with no save and no
        // resend.
        if (value == null) {
            valuesOf(entity).remove(key);
        } else {
            valuesOf(entity).put(key, value);
        }
    }

    private static void sendToPlayers(Entity entity, Key<?> key, @Nullable Object value) {
        if (key.isSynced() && !entity.level().isClientSide()) {
            AxoguardNetwork.sendData(entity, key, value);
        }
    }

    private static Map<Key<?>, Object> valuesOf(Entity entity) {
        // Lazy load: the saved NBT is parsed only on the first access for each entity instance.
        return VALUES.computeIfAbsent(entity, AxoguardData::readSaved);
    }

    private static Map<Key<?>, Object> readSaved(Entity entity) {
        Map<Key<?>, Object> values = new HashMap<>();

        CompoundTag saved = entity.getPersistentData().getCompoundOrEmpty(SAVE_KEY);
        for (String name : saved.keySet()) {
            Key<?> key = KEYS.get(name);
            Tag tag = saved.get(name);

            // Unregistered names and tags that fail to parse are dropped silently, so get falls
            // back to the key's default for them.
            if (key != null && tag != null) {
                key.codec().parse(ops(entity), tag).result().ifPresent(value -> values.put(key, value));
            }
        }

        return values;
    }

    private static CompoundTag savedData(Entity entity) {
        CompoundTag forgeData = entity.getPersistentData();
        // When the compound is missing, a new one is attached to the persistent data so later puts
        // are kept.
        return forgeData.getCompound(SAVE_KEY).orElseGet(() -> {
            CompoundTag data = new CompoundTag();
            forgeData.put(SAVE_KEY, data);
            return data;
        });
    }

    private static RegistryOps<Tag> ops(Entity entity) {
        // Registry-aware ops let codecs such as ItemStack's resolve registry entries while
        // encoding and parsing.
        return entity.registryAccess().createSerializationContext(NbtOps.INSTANCE);
    }

    public static <T> T readFromSavedEntity(CompoundTag entityTag, Key<T> key, Entity anyEntity) {
        // Reads straight from raw entity NBT under "ForgeData" with no live entity; anyEntity only
        // supplies registry access, and a missing or unparsable tag gives the default.
        Tag tag = entityTag.getCompoundOrEmpty("ForgeData").getCompoundOrEmpty(SAVE_KEY).get(key.name());
        if (tag == null) {
            return key.defaultValue().get();
        }
        return key.codec().parse(ops(anyEntity), tag).result().orElseGet(key.defaultValue());
    }

    private AxoguardData() {
    }
}
