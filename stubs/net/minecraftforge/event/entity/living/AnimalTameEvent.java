// Stand-in for Forge's AnimalTameEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.event.Cancellable;

public record AnimalTameEvent(Animal animal, Player tamer) implements Cancellable {
}
