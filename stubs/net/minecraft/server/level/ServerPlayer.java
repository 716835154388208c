// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;

import java.util.*;
import java.util.function.Consumer;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.bus.EventBus;

import org.jspecify.annotations.Nullable;

public class ServerPlayer extends Player {
	private final MinecraftServer server;
	/** The client this player plays on, if any: the other end of its connection. */
	public @Nullable ClientLevel client;
	public final List<Component> overlayMessages = new ArrayList<>();
	private int containerCounter;

	public ServerPlayer(MinecraftServer server, ServerLevel level) {
		super(level);
		this.server = server;
	}

	@Override
	public ServerLevel level() { return (ServerLevel) super.level(); }
	public MinecraftServer getServer() { return server; }
	public void sendOverlayMessage(Component message) { overlayMessages.add(message); }

	/** Opens a menu: the server's from the provider, then the client's from the extra data. */
	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
		// Ids keep growing here; Minecraft's counter cycles from 1 to 100.
		int id = ++containerCounter;
		AbstractContainerMenu menu = provider.createMenu(id, getInventory(), this);
		if (menu == null) { return OptionalInt.empty(); }
		// The previous menu is replaced without being closed; Minecraft closes an open container
		// before opening a new one.
		containerMenu = menu;
		if (client != null) {
			RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), registryAccess());
			extraData.accept(buf);
			client.openMenu(menu.getType(), id, buf, provider.getDisplayName());
		}
		return OptionalInt.of(id);
	}

	/** Uses the item in a hand, unless it is cooling down. */
	public InteractionResult useItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (stack.isEmpty() || getCooldowns().isOnCooldown(stack)) { return InteractionResult.PASS; }
		return stack.getItem().use(level(), this, hand);
	}

	public void changeDimension(ServerLevel destination) {
		if (EventBus.post(new EntityTravelToDimensionEvent(this, destination.dimension()))) { return; }
		level().removeEntity(this);
		destination.addFreshEntity(this);
		if (client != null) { client.clearCopies(); }
		EventBus.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
	}
}
