// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.*;

import org.jspecify.annotations.Nullable;

public class Entity {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private Level level;
	private int id = ENTITY_COUNTER.incrementAndGet();
	private UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private float yRot, xRot;
	public float yRotO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private boolean onGround;
	public int tickCount;
	private boolean removed;
	private CompoundTag persistentData = new CompoundTag();
	private @Nullable Component customName;
	private int remainingFireTicks;
	private int airSupply = 300;
	private @Nullable Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	private boolean shiftKeyDown;
	private final RandomSource random = new RandomSource();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() { return type; }
	public boolean is(TagKey<EntityType<?>> tag) { return type.is(tag); }
	public Level level() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public UUID getUUID() { return uuid; }
	public void setUUID(UUID uuid) { this.uuid = uuid; }
	public RandomSource getRandom() { return random; }
	public RegistryAccess registryAccess() { return level.registryAccess(); }
	public ProblemReporter.PathElement problemPath() { return () -> "entity " + uuid; }

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Vec3 position() { return new Vec3(x, y, z); }
	public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void snapTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		setRot(yRot, xRot);
	}

	public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
	public float getYRot() { return yRot; }
	public float getXRot() { return xRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }

	protected void setRot(float yRot, float xRot) {
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
	public AABB getBoundingBox() { return type.getDimensions().makeBoundingBox(position()); }
	public double distanceToSqr(Entity other) { return position().distanceToSqr(other.position()); }
	public boolean onGround() { return onGround; }

	public void moveRelative(float speed, Vec3 input) {
		if (input.lengthSqr() < 1.0E-7) { return; }
		Vec3 move = (input.lengthSqr() > 1.0 ? input.normalize() : input).scale(speed);
		double sin = Math.sin(Math.toRadians(yRot)), cos = Math.cos(Math.toRadians(yRot));
		setDeltaMovement(deltaMovement.add(move.x * cos - move.z * sin, move.y, move.z * cos + move.x * sin));
	}

	/** Moves by the given amount, one axis at a time, stopping at solid blocks. */
	public void move(MoverType type, Vec3 delta) {
		double[] moved = {delta.x, delta.y, delta.z};
		for (int axis : new int[]{1, 0, 2}) {
			double step = moved[axis];
			AABB box = getBoundingBox().move(axis == 0 ? step : 0, axis == 1 ? step : 0, axis == 2 ? step : 0);
			if (step != 0 && !level.noCollision(this, box)) {
				moved[axis] = 0;
			} else { setPos(x + (axis == 0 ? step : 0), y + (axis == 1 ? step : 0), z + (axis == 2 ? step : 0)); }
		}
		onGround = delta.y < 0 && moved[1] == 0;
		if (moved[1] != delta.y) { deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z); }
	}

	public boolean isInWater() { return isInFluid(FluidTags.WATER); }
	public boolean isInLava() { return isInFluid(FluidTags.LAVA); }
	private boolean isInFluid(TagKey<Fluid> fluid) { return level.getFluidState(blockPosition()).is(fluid); }

	public void tick() { baseTick(); }

	public void baseTick() {
		if (level instanceof ServerLevel serverLevel) {
			if (isInLava() && !fireImmune()) {
				igniteForSeconds(15);
				hurtServer(serverLevel, serverLevel.damageSources().lava(), 4.0F);
			}
			if (remainingFireTicks > 0) {
				if (fireImmune()) {
					remainingFireTicks = Math.max(0, remainingFireTicks - 4);
				} else {
					if (remainingFireTicks % 20 == 0) { hurtServer(serverLevel, serverLevel.damageSources().onFire(), 1.0F); }
					remainingFireTicks--;
				}
			}
		}
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
	public boolean fireImmune() { return false; }
	public boolean isOnFire() { return remainingFireTicks > 0; }
	public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20)); }
	public void clearFire() { remainingFireTicks = 0; }
	public int getAirSupply() { return airSupply; }
	public void setAirSupply(int airSupply) { this.airSupply = airSupply; }
	public int getMaxAirSupply() { return 300; }

	public CompoundTag getPersistentData() { return persistentData; }
	public @Nullable Component getCustomName() { return customName; }
	public void setCustomName(@Nullable Component customName) { this.customName = customName; }
	public Component getDisplayName() { return customName != null ? customName : Component.translatable(type.getDescriptionId()); }
	public boolean isRemoved() { return removed; }

	public void discard() {
		removed = true;
		stopRiding();
		new ArrayList<>(passengers).forEach(Entity::stopRiding);
	}

	public boolean isAlive() { return !removed; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
	/**
	 * This stub reads the shift key; the game checks for the crouching pose.
	 */
	public boolean isCrouching() { return shiftKeyDown; }
	public boolean isSpectator() { return false; }
	public boolean isLeashed() { return false; }

	public void dropLeash() {
	}

	/**
	 * This stub plays nothing; the game plays the sound at the entity unless it is silent.
	 */
	public void playSound(SoundEvent sound, float volume, float pitch) {
	}

	public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }

	/**
	 * This stub spawns an item even for an empty stack; the game returns null for one.
	 */
	public @Nullable ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
		ItemEntity item = new ItemEntity(level, x, y, z, stack);
		level.addFreshEntity(item);
		return item;
	}

	public boolean startRiding(Entity vehicle) {
		if (vehicle == this || this.vehicle != null) { return false; }
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		return true;
	}

	public void stopRiding() {
		if (vehicle != null) {
			vehicle.passengers.remove(this);
			vehicle = null;
		}
	}

	public @Nullable Entity getVehicle() { return vehicle; }
	public boolean isPassenger() { return vehicle != null; }
	public boolean isVehicle() { return !passengers.isEmpty(); }
	public List<Entity> getPassengers() { return passengers; }
	public @Nullable Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.getFirst(); }
	public @Nullable LivingEntity getControllingPassenger() { return null; }

	public String getEncodeId() { return EntityType.getKey(type).toString(); }

	/**
	 * This stub writes no position, motion or pitch, and it saves the custom name as plain text,
	 * so loading gives a literal name with any styling lost; the game saves all of these.
	 */
	public void saveWithoutId(TagValueOutput output) {
		output.store("UUID", UUIDUtil.CODEC, uuid);
		output.putFloat("Rotation", yRot);
		if (customName != null) { output.putString("CustomName", customName.getString()); }
		if (!persistentData.isEmpty()) { output.store("ForgeData", CompoundTag.CODEC, persistentData); }
		addAdditionalSaveData(output);
	}

	public void load(TagValueInput input) {
		input.read("UUID", UUIDUtil.CODEC).ifPresent(this::setUUID);
		yRot = input.getFloatOr("Rotation", 0.0F);
		customName = input.getString("CustomName").map(Component::literal).orElse(null);
		persistentData = input.read("ForgeData", CompoundTag.CODEC).orElseGet(CompoundTag::new);
		readAdditionalSaveData(input);
	}

	protected void addAdditionalSaveData(TagValueOutput output) {
	}

	protected void readAdditionalSaveData(TagValueInput input) {
	}
}
