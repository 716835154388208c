/*
 * Keeps a server-wide saved map from each player's UUID to the UUID of their one green axolotl.
 * get loads it or creates it, and callers then query it by owner and update it by owner or by
 * axolotl. Every change marks it dirty so it is written on the next save.
 */
package com.zeus.axoguard;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

/**
 * Remembers who owns which green axolotl (one per player), so the Colored Axolotl Ritual
 * can tell you've already summoned yours.
 */
public class GreenAxolotlOwners extends SavedData {

    /**
     * Owner UUIDs use the string codec so they can act as map keys, and axolotl UUIDs use the
     * regular UUID codec.
     */
    private static final Codec<GreenAxolotlOwners> CODEC = Codec.unboundedMap(UUIDUtil.STRING_CODEC, UUIDUtil.CODEC)
            .xmap(GreenAxolotlOwners::new, owners -> owners.greenAxolotlByOwner);

    private static final SavedDataType<GreenAxolotlOwners> TYPE = new SavedDataType<>(
            Identifier.fromNamespaceAndPath("axoguard", "green_axolotl_owners"),
            GreenAxolotlOwners::new, CODEC, null);

    /** owner's player UUID -> their green axolotl's UUID */
    private final Map<UUID, UUID> greenAxolotlByOwner;

    public GreenAxolotlOwners() {
        this(Map.of());
    }

    /**
     * Copies into a HashMap because Map.of() is immutable and the update methods modify this map
     * in place.
     */
    private GreenAxolotlOwners(Map<UUID, UUID> greenAxolotlByOwner) {
        this.greenAxolotlByOwner = new HashMap<>(greenAxolotlByOwner);
    }

    public static GreenAxolotlOwners get(MinecraftServer server) {
        return server.getDataStorage().computeIfAbsent(TYPE);
    }

    public boolean hasGreenAxolotl(UUID owner) {
        return this.greenAxolotlByOwner.containsKey(owner);
    }

    /**
     * Replaces any earlier axolotl recorded for this owner, so each player has at most one entry.
     */
    public void setGreenAxolotl(UUID owner, UUID greenAxolotl) {
        this.greenAxolotlByOwner.put(owner, greenAxolotl);
        this.setDirty();
    }

    public void forgetGreenAxolotl(UUID greenAxolotl) {
        // Removes the first entry whose value matches and marks the data dirty only when an entry
        // was actually removed.
        if (this.greenAxolotlByOwner.values().remove(greenAxolotl)) {
            this.setDirty();
        }
    }
}
