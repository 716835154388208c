// Stand-in for Forge's mod loading.
package net.minecraftforge.fml;

import java.io.IOException;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.bus.EventBus;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;

public final class ModLoader {
	private static final Map<ResourceKey<Object>, List<Item>> CREATIVE_TABS = new HashMap<>();
	private static final List<Class<?>> CLIENT_SUBSCRIBERS = new ArrayList<>();
	private static boolean loaded;
	private static boolean clientLoaded;

	/** Loads the mods once, as Forge would; with a client, also their client side. */
	public static synchronized void load(boolean client) {
		if (!loaded) {
			loaded = true;
			Items.bootstrap();
			EntityTypes.bootstrap();
			MobEffects.REGENERATION.value();
			loadMods();
		}
		if (client && !clientLoaded) {
			clientLoaded = true;
			CLIENT_SUBSCRIBERS.forEach(ModLoader::registerSubscriber);
			EventBus.post(new FMLClientSetupEvent());
			EntityRenderers.bootstrap();
		}
	}

	public static List<Item> creativeTab(ResourceKey<Object> tab) { return CREATIVE_TABS.getOrDefault(tab, List.of()); }

	private static void loadMods() {
		try {
			for (URL url : Collections.list(Thread.currentThread().getContextClassLoader().getResources("META-INF/mods.toml"))) {
				List<Class<?>> classes = classesBeside(url);
				FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
				for (Class<?> type : classes) {
					Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
					// A subscriber that lists only CLIENT gets no listeners until load(true), so
					// on a server-only load its methods never run.
					if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.DEDICATED_SERVER)) {
						registerSubscriber(type);
					} else if (subscriber != null) { CLIENT_SUBSCRIBERS.add(type); }
				}
				for (Class<?> type : classes) {
					if (type.isAnnotationPresent(Mod.class)) { type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context); }
				}
				context.getModBusGroup().registers.forEach(DeferredRegister::fill);
			}
		} catch (ReflectiveOperationException | IOException e) { throw new IllegalStateException("Mod loading failed", e); }
		EventBus.post(new EntityAttributeCreationEvent());
		for (ResourceKey<Object> tab : CreativeModeTabs.allTabs()) {
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
			EventBus.post(event);
			CREATIVE_TABS.put(tab, event.getEntries());
		}
	}

	/** The classes in the folder or jar that holds this mods.toml. */
	private static List<Class<?>> classesBeside(URL modsToml) throws IOException, ClassNotFoundException {
		List<String> names = new ArrayList<>();
		if (modsToml.getProtocol().equals("jar")) {
			String jar = modsToml.getPath().substring("file:".length(), modsToml.getPath().indexOf("!"));
			try (JarFile file = new JarFile(jar)) {
				file.stream().map(entry -> entry.getName()).filter(name -> name.endsWith(".class")).forEach(names::add);
			}
		} else {
			Path root = Path.of(java.net.URI.create(modsToml.toString())).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				files.map(path -> root.relativize(path).toString()).filter(name -> name.endsWith(".class")).sorted().forEach(names::add);
			}
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names) {
			if (!name.contains("-")) {
				classes.add(Class.forName(name.replace('/', '.').replace('\\', '.').replace(".class", ""), false, Thread.currentThread().getContextClassLoader()));
			}
		}
		return classes;
	}

	/** Every static @SubscribeEvent method listens to its parameter's event type. */
	private static void registerSubscriber(Class<?> type) {
		for (Method method : type.getDeclaredMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				EventBus.addListener(method.getParameterTypes()[0], event -> {
					try {
						return method.invoke(null, event) instanceof Boolean cancel && cancel;
					} catch (ReflectiveOperationException e) { throw new IllegalStateException(e.getCause() != null ? e.getCause() : e); }
				});
			}
		}
	}

	private ModLoader() {
	}
}
