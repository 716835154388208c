// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import com.mojang.serialization.Codec;

import java.util.*;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.Vec3;

public abstract class Mob extends LivingEntity {
	private static final Codec<Map<String, Float>> DROP_CHANCES_CODEC = Codec.unboundedMap(Codec.STRING, Codec.FLOAT);
	private final Brain<?> brain = new Brain<>();
	private final PathNavigation navigation = new PathNavigation(this);
	private final Map<PathType, Float> pathfindingMalus = new HashMap<>();
	private final Set<EquipmentSlot> guaranteedDrops = EnumSet.noneOf(EquipmentSlot.class);
	private boolean persistenceRequired;
	protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
	public Brain<?> getBrain() { return brain; }
	public PathNavigation getNavigation() { return navigation; }
	public float getPathfindingMalus(PathType type) { return pathfindingMalus.getOrDefault(type, type.getMalus()); }
	public void setPathfindingMalus(PathType type, float malus) { pathfindingMalus.put(type, malus); }
	public void setPersistenceRequired() { persistenceRequired = true; }
	public boolean isPersistenceRequired() { return persistenceRequired; }
	public void setGuaranteedDrop(EquipmentSlot slot) { guaranteedDrops.add(slot); }
	public boolean isSaddled() { return !getItemBySlot(EquipmentSlot.SADDLE).isEmpty(); }
	public boolean isWearingBodyArmor() { return !getItemBySlot(EquipmentSlot.BODY).isEmpty(); }

	/** Shears take off (and drop) the first equipment that can be sheared. */
	@Override
	public InteractionResult interact(Player player, InteractionHand hand) {
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			var equippable = getItemBySlot(slot).get(DataComponents.EQUIPPABLE);
			if (player.getItemInHand(hand).is(Items.SHEARS) && equippable != null && equippable.canBeSheared() && level() instanceof ServerLevel level) {
				spawnAtLocation(level, getItemBySlot(slot));
				setItemSlot(slot, ItemStack.EMPTY);
				return InteractionResult.SUCCESS;
			}
		}
		return super.interact(player, hand);
	}

	@Override
	protected void dropEquipment(ServerLevel level) {
		for (EquipmentSlot slot : guaranteedDrops) {
			if (!getItemBySlot(slot).isEmpty()) {
				spawnAtLocation(level, getItemBySlot(slot));
				setItemSlot(slot, ItemStack.EMPTY);
			}
		}
	}

	/** Saves persistence and the drop chances; a chance over 1 is a guaranteed drop. */
	@Override
	protected void addAdditionalSaveData(TagValueOutput output) {
		super.addAdditionalSaveData(output);
		output.putBoolean("PersistenceRequired", persistenceRequired);
		Map<String, Float> chances = new HashMap<>();
		guaranteedDrops.forEach(slot -> chances.put(slot.name(), 2.0F));
		output.store("drop_chances", DROP_CHANCES_CODEC, chances);
	}

	@Override
	protected void readAdditionalSaveData(TagValueInput input) {
		super.readAdditionalSaveData(input);
		persistenceRequired = input.getBooleanOr("PersistenceRequired", false);
		input.read("drop_chances", DROP_CHANCES_CODEC).orElse(Map.of()).forEach((slot, chance) -> {
			if (chance > 1.0F) { guaranteedDrops.add(EquipmentSlot.valueOf(slot)); }
		});
	}

	/** Walks toward the brain's walk target, or its attack target, and bites what it reaches. */
	@Override
	protected void aiStep() {
		if (level() instanceof ServerLevel level && !isVehicle()) {
			brain.getMemory(MemoryModuleType.ATTACK_TARGET).ifPresent(target -> {
				if (!target.isAlive()) {
					brain.eraseMemory(MemoryModuleType.ATTACK_TARGET);
				} else if (distanceToSqr(target) < 4.0) {
					if (tickCount % 20 == 0) {
						target.hurtServer(level, level.damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
					}
				} else { walkTowards(target.position(), 1.0F); }
			});
			brain.getMemory(MemoryModuleType.WALK_TARGET).ifPresent(target -> {
				Vec3 to = target.getTarget().currentPosition();
				if (position().distanceToSqr(to) <= target.getCloseEnoughDist() * target.getCloseEnoughDist()) {
					brain.eraseMemory(MemoryModuleType.WALK_TARGET);
					navigation.stop();
				} else { walkTowards(to, target.getSpeedModifier()); }
			});
		}
		super.aiStep();
	}

	/**
	 * This stub steers straight at the point with no pathfinding around obstacles, unlike the
	 * game's navigation.
	 */
	private void walkTowards(Vec3 to, float speedModifier) {
		Vec3 direction = to.subtract(position());
		setYRot((float) Math.toDegrees(Math.atan2(-direction.x, direction.z)));
		zza = 1.0F;
		setSpeed(speedModifier * (float) getAttributeValue(Attributes.MOVEMENT_SPEED));
	}
}
