// Stand-in for Minecraft's MenuScreens.
package net.minecraft.client.gui.screens;

import java.util.*;

import org.slf4j.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public final class MenuScreens {
	private static final Logger LOGGER = LoggerFactory.getLogger(MenuScreens.class);
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
		if (SCREENS.put(type, constructor) != null) throw new IllegalStateException("Duplicate registration for " + type);
	}

	@SuppressWarnings("unchecked")
	public static <M extends AbstractContainerMenu> void create(MenuType<M> type, M menu, Inventory inventory, Component title) {
		ScreenConstructor<M, ?> constructor = (ScreenConstructor<M, ?>) SCREENS.get(type);
		if (constructor == null) {
			LOGGER.warn("Failed to create screen for menu type: {}", type);
			return;
		}
		// Only sets the screen; the real constructor path also gives the menu to the local player
		// as its open container.
		Minecraft.getInstance().setScreen(constructor.create(menu, inventory, title));
	}

	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
		U create(T menu, Inventory inventory, Component title);
	}
}
