// Stand-in for Forge's BuildCreativeModeTabContentsEvent.
package net.minecraftforge.event;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class BuildCreativeModeTabContentsEvent {
	public static final EventBus<BuildCreativeModeTabContentsEvent> BUS = EventBus.create(BuildCreativeModeTabContentsEvent.class);
	private final ResourceKey<Object> tabKey;
	private final List<Item> entries = new ArrayList<>();
	public BuildCreativeModeTabContentsEvent(ResourceKey<Object> tabKey) { this.tabKey = tabKey; }
	public ResourceKey<Object> getTabKey() { return tabKey; }
	public void accept(Supplier<? extends Item> item) { entries.add(item.get()); }
	public List<Item> getEntries() { return entries; }
}
