// Stand-in for Forge's Cancellable.
package net.minecraftforge.eventbus.api.event;

public interface Cancellable {
}
