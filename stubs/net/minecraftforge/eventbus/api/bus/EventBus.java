// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus.api.bus;

import java.util.*;
import java.util.function.*;

import net.minecraftforge.eventbus.api.event.Cancellable;

public final class EventBus<E> {
	private record Listener(Class<?> type, Predicate<Object> action) {
	}

	private static final List<Listener> LISTENERS = new ArrayList<>();
	private final Class<E> type;
	private EventBus(Class<E> type) { this.type = type; }
	public static <E> EventBus<E> create(Class<E> type) { return new EventBus<>(type); }

	public void addListener(Consumer<E> listener) {
		addListener(type, event -> {
			listener.accept(type.cast(event));
			return false;
		});
	}

	/** Adds a listener for every event of the type; its answer cancels a cancellable event. */
	public static void addListener(Class<?> type, Predicate<Object> listener) { LISTENERS.add(new Listener(type, listener)); }

	/** Calls the event's listeners in order; true when one of them cancelled it (the rest are then skipped). */
	public static boolean post(Object event) {
		for (Listener listener : List.copyOf(LISTENERS)) {
			if (listener.type().isInstance(event) && listener.action().test(event) && event instanceof Cancellable) { return true; }
		}
		return false;
	}
}
