// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int pickupDelay;
	private @Nullable UUID owner;
	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		this(EntityTypes.ITEM, level);
		setPos(x, y, z);
		this.item = item;
	}

	public ItemStack getItem() { return item; }
	public void setItem(ItemStack item) { this.item = item; }
	public void setPickUpDelay(int ticks) { pickupDelay = ticks; }
	public void setThrower(Entity thrower) { owner = thrower.getUUID(); }
	public @Nullable Entity getOwner() { return owner == null || !(level() instanceof ServerLevel level) ? null : level.getEntity(owner); }

	/**
	 * Never despawns here; Minecraft removes it after 6000 ticks.
	 */
	@Override
	public void tick() {
		super.tick();
		// In water it stays still here; Minecraft makes it float up.
		if (!isInWater()) {
			setDeltaMovement(getDeltaMovement().add(0, -0.04, 0));
			move(MoverType.SELF, getDeltaMovement());
		}
		if (pickupDelay > 0) {
			pickupDelay--;
			return;
		}
		for (Player player : level().getEntitiesOfClass(Player.class, getBoundingBox().inflate(1.0), Player::isAlive)) {
			if (!item.isEmpty() && player.getInventory().add(item)) {
				discard();
				return;
			}
		}
	}
}
