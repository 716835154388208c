// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.bus.EventBus;

import org.jspecify.annotations.Nullable;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final ItemCooldowns cooldowns = new ItemCooldowns(this);
	private ItemStack offhand = ItemStack.EMPTY;
	public @Nullable AbstractContainerMenu containerMenu;
	protected Player(Level level) { super(EntityTypes.PLAYER, level); }
	public Inventory getInventory() { return inventory; }
	public ItemCooldowns getCooldowns() { return cooldowns; }
	public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : offhand; }

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND) {
			inventory.setItem(inventory.selected, stack);
		} else { offhand = stack; }
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? getItemInHand(InteractionHand.MAIN_HAND) : super.getItemBySlot(slot);
	}

	public boolean isSecondaryUseActive() { return isShiftKeyDown(); }

	/**
	 * Measures to the entity's position with a fixed 3.0 reach; Minecraft uses the entity
	 * interaction range attribute and the nearest point of the target's box.
	 */
	public boolean isWithinEntityInteractionRange(Entity entity, double buffer) {
		double range = 3.0 + buffer;
		return distanceToSqr(entity) <= range * range;
	}

	/** A right-click on an entity: Forge's EntityInteractSpecific first; if nobody took it, the entity's own answer. */
	public InteractionResult interactOn(Entity target, InteractionHand hand) {
		PlayerInteractEvent.EntityInteractSpecific event = new PlayerInteractEvent.EntityInteractSpecific(this, hand, target);
		if (EventBus.post(event)) { return event.getCancellationResult(); }
		return target.interact(this, hand);
	}

	/** Throws a stack out of the inventory: the item entity knows its thrower, and ItemTossEvent is posted. */
	public @Nullable ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
		ItemEntity item = new ItemEntity(level(), getX(), getY() + 1.3, getZ(), stack);
		item.setPickUpDelay(40);
		item.setThrower(this);
		if (EventBus.post(new ItemTossEvent(item))) { return null; }
		level().addFreshEntity(item);
		return item;
	}

	@Override
	public void baseTick() {
		super.baseTick();
		setAirSupply(isInWater() ? getAirSupply() - 1 : Math.min(getMaxAirSupply(), getAirSupply() + 4));
	}

	@Override
	public void tick() {
		super.tick();
		// Only the Post event is posted; Forge also posts a Pre event before the tick.
		EventBus.post(new TickEvent.PlayerTickEvent.Post(this));
	}
}
