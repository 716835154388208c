// Stand-in for Forge's ItemTossEvent.
package net.minecraftforge.event.entity.item;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.eventbus.api.event.Cancellable;

public record ItemTossEvent(ItemEntity getEntity) implements Cancellable {
}
