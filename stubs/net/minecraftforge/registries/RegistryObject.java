// Stand-in for Forge's RegistryObject.
package net.minecraftforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.*;
import net.minecraft.resources.Identifier;

public class RegistryObject<T> implements Supplier<T> {
	private final Registry<? super T> registry;
	private final Identifier id;

	RegistryObject(Registry<? super T> registry, Identifier id) {
		this.registry = registry;
		this.id = id;
	}

	public Identifier getId() { return id; }

	@Override
	public T get() {
		Object value = registry.getValue(id);
		// Forge throws NullPointerException here rather than IllegalStateException.
		if (value == null) { throw new IllegalStateException("Registry object not present: " + id); }
		return (T) value;
	}

	public Optional<Holder<T>> getHolder() {
		Object value = registry.getValue(id);
		return value == null ? Optional.empty() : Optional.of((Holder<T>) ((Registry<Object>) registry).wrapAsHolder(value));
	}
}
