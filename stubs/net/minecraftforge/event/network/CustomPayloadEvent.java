// Stand-in for Forge's CustomPayloadEvent and its Context.
package net.minecraftforge.event.network;

import net.minecraft.server.level.ServerPlayer;

import org.jspecify.annotations.Nullable;

public final class CustomPayloadEvent {
	/**
	 * Only the sender, unlike Forge's Context.
	 */
	public record Context(@Nullable ServerPlayer sender) {
		public @Nullable ServerPlayer getSender() { return sender; }
	}

	private CustomPayloadEvent() {
	}
}
