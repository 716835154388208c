// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

public class Registry<T> implements HolderGetter<T> {
	private final ResourceKey<Registry<T>> key;
	private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new HashMap<>();
	private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();
	public Registry(ResourceKey<Registry<T>> key) { this.key = key; }
	public ResourceKey<Registry<T>> key() { return key; }

	/**
	 * A repeated id silently overwrites its entry here; Minecraft's registry rejects duplicate
	 * keys.
	 */
	public <V extends T> V register(Identifier id, V value) {
		Holder.Reference<T> holder = new Holder.Reference<>(this, ResourceKey.create(key, id), value);
		byId.put(id, holder);
		byValue.put(value, holder);
		return value;
	}

	public T getValue(Identifier id) {
		Holder.Reference<T> holder = byId.get(id);
		return holder == null ? null : holder.value();
	}

	public Identifier getKey(T value) {
		Holder.Reference<T> holder = byValue.get(value);
		return holder == null ? null : holder.key().identifier();
	}

	public Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> holder = byValue.get(value);
		return holder != null ? holder : Holder.direct(value);
	}

	public Map<Identifier, Holder.Reference<T>> entries() { return byId; }

	/** Binds a tag in code, as the game's own data would. */
	@SafeVarargs
	public final void bindTag(TagKey<T> tag, T... values) { tags.put(tag, new HashSet<>(List.of(values))); }

	/** The tag's members: bound in code, or read from data/NS/tags/REGISTRY/PATH.json. */
	public Set<T> getTag(TagKey<T> tag) { return tags.computeIfAbsent(tag, this::readTag); }

	private Set<T> readTag(TagKey<T> tag) {
		Set<T> values = new HashSet<>();
		String path = "/data/" + tag.location().getNamespace() + "/tags/" + key.identifier().getPath() + "/" + tag.location().getPath() + ".json";
		try (InputStream in = Registry.class.getResourceAsStream(path)) {
			if (in == null) { return values; }
			for (JsonElement element : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("values")) {
				T value = getValue(Identifier.parse(element.getAsString()));
				if (value != null) { values.add(value); }
			}
		} catch (java.io.IOException e) { throw new IllegalStateException(e); }
		return values;
	}

	/**
	 * Never throws here, even for an unbound tag; Minecraft's getOrThrow throws when the tag is
	 * missing.
	 */
	@Override
	public HolderSet.Named<T> getOrThrow(TagKey<T> tag) { return new HolderSet.Named<>(this, tag); }
}
