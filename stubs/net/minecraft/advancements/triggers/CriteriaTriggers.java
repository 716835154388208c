// Stand-in for Minecraft's CriteriaTriggers.
package net.minecraft.advancements.triggers;

import java.util.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.Animal;

public final class CriteriaTriggers {
	public static final TameAnimalTrigger TAME_ANIMAL = new TameAnimalTrigger();

	public static final class TameAnimalTrigger {
		public final List<Animal> triggered = new ArrayList<>();
		/**
		 * Only lists the animal; no advancement is awarded.
		 */
		public void trigger(ServerPlayer player, Animal animal) { triggered.add(animal); }
	}

	private CriteriaTriggers() {
	}
}
