// Stand-in for Minecraft's ClientLevel and its connection.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.bus.EventBus;

public class ClientLevel extends Level {
	public final ServerPlayer serverPlayer;
	public final AbstractClientPlayer player;

	public ClientLevel(ServerPlayer serverPlayer) {
		super(true);
		this.serverPlayer = serverPlayer;
		this.player = new AbstractClientPlayer(this);
		player.setId(serverPlayer.getId());
		player.setUUID(serverPlayer.getUUID());
		addFreshEntity(player);
		Minecraft.getInstance().level = this;
		Minecraft.getInstance().player = player;
	}

	/** Copies appear for entities within tracking range (StartTracking is posted), follow them, and go when they go. */
	public void track(ServerLevel level) {
		gameTime = level.getGameTime();
		shareBlocks(level);
		for (Entity entity : List.copyOf(level.entities())) {
			Entity copy = getEntity(entity.getId());
			double range = entity.getType().clientTrackingRange() * 16.0;
			boolean inRange = entity == serverPlayer || !entity.isRemoved() && entity.distanceToSqr(serverPlayer) <= range * range;
			if (inRange && copy == null) {
				copy = entity instanceof Player ? new AbstractClientPlayer(this) : entity.getType().create(this, EntitySpawnReason.LOAD);
				copy.setId(entity.getId());
				copy.setUUID(entity.getUUID());
				addFreshEntity(copy);
				follow(entity, copy);
				EventBus.post(new PlayerEvent.StartTracking(serverPlayer, entity));
			} else if (copy != null && inRange) { follow(entity, copy); }
		}
		// A copy is dropped only when its server entity is gone; one that leaves range stays and
		// stops following, while the real client removes untracked entities.
		entities().removeIf(copy -> copy != player && level.getEntity(copy.getId()) == null);
	}

	private static void follow(Entity entity, Entity copy) {
		copy.snapTo(entity.getX(), entity.getY(), entity.getZ(), entity.getYRot(), entity.getXRot());
		copy.setCustomName(entity.getCustomName());
		copy.setShiftKeyDown(entity.isShiftKeyDown());
		copy.tickCount = entity.tickCount;
		if (entity instanceof Axolotl axolotl && copy instanceof Axolotl axolotlCopy) { axolotlCopy.setVariant(axolotl.getVariant()); }
		if (entity instanceof LivingEntity living && copy instanceof LivingEntity livingCopy) {
			for (EquipmentSlot slot : EquipmentSlot.values()) {
				// The main hand is never copied here, though the real game syncs it like the other
				// equipment slots.
				if (slot != EquipmentSlot.MAINHAND && !ItemStack.matches(living.getItemBySlot(slot), livingCopy.getItemBySlot(slot))) {
					livingCopy.setItemSlot(slot, living.getItemBySlot(slot).copy());
				}
			}
			livingCopy.copyAttributes(living);
			livingCopy.setHealth(living.getHealth());
			livingCopy.getActiveEffectsMap().clear();
			livingCopy.getActiveEffectsMap().putAll(living.getActiveEffectsMap());
		}
	}

	/** The inventory key: a player riding a vehicle with its own screen asks the server to open it. */
	public void pressInventoryKey() {
		if (serverPlayer.getVehicle() instanceof HasCustomInventoryScreen vehicle) { vehicle.openCustomInventoryScreen(serverPlayer); }
	}

	public void clearCopies() { entities().removeIf(copy -> copy != player); }

	/** The server opened a menu: the client builds its own from the extra data and shows its screen. */
	public <M extends AbstractContainerMenu> void openMenu(MenuType<M> type, int id, RegistryFriendlyByteBuf extraData, Component title) {
		M menu = type.create(id, player.getInventory(), extraData);
		player.containerMenu = menu;
		MenuScreens.create(type, menu, player.getInventory(), title);
	}
}
