// Stand-in for Minecraft's DimensionDataStorage.
package net.minecraft.world.level.storage;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.saveddata.*;

public class DimensionDataStorage {
	private final Map<Identifier, SavedData> loaded = new HashMap<>();
	private final Map<Identifier, SavedDataType<?>> types = new HashMap<>();
	private final Map<Identifier, Tag> saved = new HashMap<>();

	public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
		types.put(type.id(), type);
		return (T) loaded.computeIfAbsent(type.id(), id -> saved.containsKey(id)
				? type.codec().parse(NbtOps.INSTANCE, saved.get(id)).getOrThrow()
				: type.constructor().get());
	}

	/** Writes the dirty data with their codecs and forgets the loaded copies, as a server does when it stops. */
	public void save() {
		loaded.forEach((id, data) -> {
			if (data.isDirty()) {
				saved.put(id, encode(types.get(id), data));
				data.setDirty(false);
			}
		});
		loaded.clear();
	}

	private static <T extends SavedData> Tag encode(SavedDataType<T> type, SavedData data) {
		return type.codec().encodeStart(NbtOps.INSTANCE, (T) data).getOrThrow();
	}
}
