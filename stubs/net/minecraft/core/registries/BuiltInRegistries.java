// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;

public final class BuiltInRegistries {
	public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
	public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE);
	public static final Registry<MobEffect> MOB_EFFECT = new Registry<>(Registries.MOB_EFFECT);
	public static final Registry<Potion> POTION = new Registry<>(Registries.POTION);
	public static final Registry<MenuType<?>> MENU = new Registry<>(Registries.MENU);
	public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("sound_event")));

	/** The registry behind a registry key, for DeferredRegister. */
	public static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
		// Only these six registries are searched; any other key throws.
		for (Registry<?> registry : java.util.List.of(ITEM, ENTITY_TYPE, MOB_EFFECT, POTION, MENU, SOUND_EVENT)) {
			if (registry.key().equals(key)) { return (Registry<T>) registry; }
		}
		throw new IllegalArgumentException("No registry " + key);
	}

	public static <T> HolderGetter<T> acquireBootstrapRegistrationLookup(Registry<T> registry) { return registry; }

	private BuiltInRegistries() {
	}
}
