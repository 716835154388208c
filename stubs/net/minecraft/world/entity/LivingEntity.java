// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.Container;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.ticks.ContainerSingleItem;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.eventbus.api.bus.EventBus;

import org.jspecify.annotations.Nullable;

public abstract class LivingEntity extends Entity {
	private static final com.mojang.serialization.Codec<Map<String, AttributeModifier>> MODIFIERS_CODEC = com.mojang.serialization.Codec.unboundedMap(com.mojang.serialization.Codec.STRING, AttributeModifier.CODEC);
	private final Map<Holder<Attribute>, AttributeInstance> attributes;
	private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
	protected final EntityEquipment equipment = new EntityEquipment();
	private final Map<EquipmentSlot, ItemAttributeModifiers> appliedModifiers = new EnumMap<>(EquipmentSlot.class);
	private float health;
	private float speed;
	protected boolean jumping;
	public float xxa, yya, zza;
	public float yHeadRot, yBodyRot;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
		attributes = supplier != null ? supplier.createInstances() : createLivingAttributes().build().createInstances();
		health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR)
				.add(Attributes.ARMOR_TOUGHNESS).add(Attributes.KNOCKBACK_RESISTANCE);
	}

	public float getHealth() { return health; }
	public void setHealth(float health) { this.health = Math.clamp(health, 0.0F, getMaxHealth()); }
	public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }

	public void heal(float amount) {
		if (health > 0) { setHealth(health + amount); }
	}

	public boolean isDeadOrDying() { return health <= 0; }

	@Override
	public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isDeadOrDying() || source.is(DamageTypeTags.IS_FIRE) && fireImmune()) { return false; }
		if (EventBus.post(new LivingAttackEvent(this, source))) { return false; }
		if (!source.is(DamageTypeTags.BYPASSES_ARMOR)) {
			float armor = (float) getAttributeValue(Attributes.ARMOR);
			float toughness = (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS);
			float reduced = Math.clamp(armor - amount / (2.0F + toughness / 4.0F), armor * 0.2F, 20.0F);
			amount *= 1.0F - reduced / 25.0F;
		}
		EventBus.post(new LivingDamageEvent(this, source, amount));
		setHealth(health - amount);
		if (isDeadOrDying()) { die(source); }
		return true;
	}

	/**
	 * This stub drops only equipment and removes the entity at once; the game also drops loot and
	 * experience, and removes the body after its death animation.
	 */
	public void die(DamageSource source) {
		if (EventBus.post(new LivingDeathEvent(this, source))) {
			health = 1.0F;
			return;
		}
		dropEquipment((ServerLevel) level());
		if (!(this instanceof Player)) { discard(); }
	}

	protected void dropEquipment(ServerLevel level) {
	}

	public @Nullable AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }

	public double getAttributeValue(Holder<Attribute> attribute) {
		AttributeInstance instance = getAttribute(attribute);
		return instance != null ? instance.getValue() : attribute.value().defaultValue();
	}

	/** Takes on another's attribute bases and modifiers, as the game sends them to the client. */
	public void copyAttributes(LivingEntity from) { attributes.forEach((attribute, instance) -> instance.replaceFrom(from.attributes.get(attribute))); }

	public double getAttributeBaseValue(Holder<Attribute> attribute) {
		AttributeInstance instance = getAttribute(attribute);
		return instance != null ? instance.getBaseValue() : attribute.value().defaultValue();
	}

	/**
	 * This stub overwrites any effect of the same type; the game merges a new instance into the
	 * active one and can refuse effects the entity cannot take.
	 */
	public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
		effects.put(effect.getEffect(), effect);
		return true;
	}

	public boolean addEffect(MobEffectInstance effect) { return addEffect(effect, null); }
	public Map<Holder<MobEffect>, MobEffectInstance> getActiveEffectsMap() { return effects; }
	public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
	public @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }

	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.get(slot); }

	/** Puts a stack in a slot; the modifiers applied for the slot's last stack come off, and this one's go on. */
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.set(slot, stack);
		appliedModifiers.getOrDefault(slot, ItemAttributeModifiers.EMPTY).forEach(slot, (attribute, modifier) -> {
			AttributeInstance instance = getAttribute(attribute);
			if (instance != null) { instance.removeModifier(modifier.id()); }
		});
		appliedModifiers.put(slot, stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY));
		appliedModifiers.get(slot).forEach(slot, (attribute, modifier) -> {
			AttributeInstance instance = getAttribute(attribute);
			if (instance != null) { instance.addOrReplacePermanentModifier(modifier); }
		});
	}

	public boolean isEquippableInSlot(ItemStack stack, EquipmentSlot slot) {
		Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
		return equippable != null && equippable.slot() == slot
				&& equippable.allowedEntities().map(set -> set.contains(BuiltInRegistries.ENTITY_TYPE.wrapAsHolder(getType()))).orElse(true);
	}

	public Container createEquipmentSlotContainer(EquipmentSlot slot) {
		return new ContainerSingleItem() {
			@Override
			public ItemStack getTheItem() { return getItemBySlot(slot); }

			@Override
			public void setTheItem(ItemStack stack) { setItemSlot(slot, stack); }
		};
	}

	public boolean isBaby() { return false; }

	@Override
	public void tick() {
		if (EventBus.post(new LivingEvent.LivingTickEvent(this))) { return; }
		super.tick();
		if (isRemoved()) { return; }
		effects.values().removeIf(MobEffectInstance::tickDown);
		aiStep();
	}

	/**
	 * This stub never reads the jumping flag, so a mob with that flag set does not jump; the game
	 * jumps from the ground when the flag is set.
	 */
	protected void aiStep() {
		Vec3 input = new Vec3(xxa, yya, zza);
		if (getControllingPassenger() instanceof Player rider && isAlive()) {
			Vec3 riddenInput = getRiddenInput(rider, input);
			tickRidden(rider, riddenInput);
			setSpeed(getRiddenSpeed(rider));
			travel(riddenInput);
		} else if (!isPassenger()) { travel(input); }
	}

	protected void travel(Vec3 input) {
		if (isInWater() || isInLava()) {
			travelInFluid(input);
		} else {
			moveRelative(onGround() ? getSpeed() : 0.02F, input);
			move(MoverType.SELF, getDeltaMovement().add(0, -0.08, 0));
			setDeltaMovement(getDeltaMovement().add(0, -0.08, 0).scale(onGround() ? 0.546 : 0.91));
		}
	}

	protected void travelInFluid(Vec3 input) {
		moveRelative(0.02F, input);
		move(MoverType.SELF, getDeltaMovement());
		setDeltaMovement(getDeltaMovement().scale(isInWater() ? 0.8 : 0.5).add(0, -0.005, 0));
	}

	protected void tickRidden(Player rider, Vec3 riddenInput) {
	}

	protected Vec3 getRiddenInput(Player rider, Vec3 selfInput) { return selfInput; }
	protected float getRiddenSpeed(Player rider) { return getSpeed(); }
	public float getSpeed() { return speed; }
	public void setSpeed(float speed) { this.speed = speed; }
	public boolean isJumping() { return jumping; }
	public void setJumping(boolean jumping) { this.jumping = jumping; }
	protected void jumpFromGround() { setDeltaMovement(new Vec3(getDeltaMovement().x, 0.42, getDeltaMovement().z)); }

	@Override
	protected void addAdditionalSaveData(TagValueOutput output) {
		Map<String, AttributeModifier> modifiers = new HashMap<>();
		attributes.forEach((attribute, instance) -> instance.getModifiers().forEach(modifier -> modifiers.put(attribute.value().name() + "/" + modifier.id(), modifier)));
		output.store("attributes", MODIFIERS_CODEC, modifiers);
		output.putFloat("Health", health);
		output.store("equipment", EntityEquipment.CODEC, equipment);
	}

	@Override
	protected void readAdditionalSaveData(TagValueInput input) {
		input.read("attributes", MODIFIERS_CODEC).orElse(Map.of()).forEach((key, modifier) -> attributes.forEach((attribute, instance) -> {
			if (key.startsWith(attribute.value().name() + "/")) instance.addOrReplacePermanentModifier(modifier);
		}));
		input.read("equipment", EntityEquipment.CODEC).ifPresent(saved -> {
			for (EquipmentSlot slot : EquipmentSlot.values()) { setItemSlot(slot, saved.get(slot)); }
		});
		health = input.getFloatOr("Health", getMaxHealth());
	}
}
