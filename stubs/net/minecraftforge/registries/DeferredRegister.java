// Stand-in for Forge's DeferredRegister.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public class DeferredRegister<T> {
	private final Registry<T> registry;
	private final String modid;
	private final Map<Identifier, Supplier<? extends T>> entries = new LinkedHashMap<>();

	private DeferredRegister(Registry<T> registry, String modid) {
		this.registry = registry;
		this.modid = modid;
	}

	public static <T> DeferredRegister<T> create(Registry<T> registry, String modid) { return new DeferredRegister<>(registry, modid); }

	public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
		return new DeferredRegister<>(BuiltInRegistries.registry(key), modid);
	}

	public ResourceKey<T> key(String name) { return ResourceKey.create(registry.key(), Identifier.fromNamespaceAndPath(modid, name)); }

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		Identifier id = Identifier.fromNamespaceAndPath(modid, name);
		// A repeated name quietly replaces the earlier supplier, and calls after fill are
		// accepted; Forge throws in both cases.
		entries.put(id, supplier);
		return new RegistryObject<>(registry, id);
	}

	public void register(BusGroup busGroup) { busGroup.registers.add(this); }

	/** Builds and registers every entry, in order (the loader's RegisterEvent). */
	public void fill() { entries.forEach((id, supplier) -> registry.register(id, supplier.get())); }
}
