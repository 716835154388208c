// Stand-in for Forge's ForgeEventFactory.
package net.minecraftforge.event;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class ForgeEventFactory {
	/** True when a listener vetoed the taming. */
	public static boolean onAnimalTame(Animal animal, Player tamer) { return EventBus.post(new AnimalTameEvent(animal, tamer)); }

	private ForgeEventFactory() {
	}
}
