// Stand-in for Minecraft's Axolotl.
package net.minecraft.world.entity.animal.axolotl;

import com.mojang.serialization.Codec;

import java.util.Locale;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.*;
import net.minecraft.world.phys.Vec3;
import net.minecraft.util.BinaryAnimator;

import org.jspecify.annotations.Nullable;

public class Axolotl extends Animal {
	public final BinaryAnimator playingDeadAnimator = new BinaryAnimator(10);
	public final BinaryAnimator inWaterAnimator = new BinaryAnimator(10);
	public final BinaryAnimator onGroundAnimator = new BinaryAnimator(10);
	public final BinaryAnimator movingAnimator = new BinaryAnimator(10);
	public final AnimationState swimAnimationState = new AnimationState();
	public final AnimationState walkAnimationState = new AnimationState();
	public final AnimationState walkUnderWaterAnimationState = new AnimationState();
	public final AnimationState idleOnGroundAnimationState = new AnimationState();
	public final AnimationState idleUnderWaterOnGroundAnimationState = new AnimationState();
	public final AnimationState idleUnderWaterAnimationState = new AnimationState();
	public final AnimationState playDeadAnimationState = new AnimationState();
	private Variant variant = Variant.DEFAULT;
	public Axolotl(EntityType<? extends Axolotl> type, Level level) { super(type, level); }

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.MAX_HEALTH, 14.0).add(Attributes.MOVEMENT_SPEED, 1.0).add(Attributes.ATTACK_DAMAGE, 2.0);
	}

	@Override
	public Brain<Axolotl> getBrain() { return (Brain<Axolotl>) super.getBrain(); }
	public Variant getVariant() { return variant; }
	public void setVariant(Variant variant) { this.variant = variant; }

	@Override
	public void baseTick() {
		int airSupply = getAirSupply();
		super.baseTick();
		if (level() instanceof ServerLevel level && isAlive()) { handleAirSupply(level, airSupply); }
		inWaterAnimator.tick(isInWater());
		onGroundAnimator.tick(onGround());
	}

	/** Out of water an axolotl loses air and then dries out. */
	protected void handleAirSupply(ServerLevel level, int preTickAirSupply) {
		// Only water counts here; Minecraft also keeps the axolotl wet in rain or a bubble column.
		if (isInWater()) {
			setAirSupply(getMaxAirSupply());
		} else {
			setAirSupply(preTickAirSupply - 1);
			if (getAirSupply() <= -20) {
				setAirSupply(0);
				hurtServer(level, level.damageSources().dryOut(), 2.0F);
			}
		}
	}

	@Override
	protected void travelInFluid(Vec3 input) {
		if (isInWater()) {
			moveRelative(getSpeed(), input);
			move(MoverType.SELF, getDeltaMovement());
			setDeltaMovement(getDeltaMovement().scale(0.9));
		} else { super.travelInFluid(input); }
	}

	/** A water bucket takes the axolotl; a bucket of tropical fish makes it fall in love. */
	@Override
	public InteractionResult interact(Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		// Swaps in a plain axolotl bucket and discards; Minecraft's pickup also saves the
		// axolotl's data into the bucket and plays a sound.
		if (stack.is(Items.WATER_BUCKET) && isAlive()) {
			player.setItemInHand(hand, new ItemStack(Items.AXOLOTL_BUCKET));
			discard();
			return InteractionResult.SUCCESS;
		}
		// Leaves the fish bucket in hand; Minecraft hands back a water bucket.
		if (stack.is(Items.TROPICAL_FISH_BUCKET) && !isBaby() && canFallInLove()) {
			setInLove();
			return InteractionResult.SUCCESS;
		}
		return super.interact(player, hand);
	}

	@Override
	public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
		// The baby keeps the default variant; Minecraft gives it a parent's variant or, rarely, a
		// rare one.
		return net.minecraft.world.entity.EntityTypes.AXOLOTL.create(level, net.minecraft.world.entity.EntitySpawnReason.TRIGGERED);
	}

	@Override
	protected void addAdditionalSaveData(TagValueOutput output) {
		super.addAdditionalSaveData(output);
		output.store("Variant", Variant.LEGACY_CODEC, getVariant());
	}

	@Override
	protected void readAdditionalSaveData(TagValueInput input) {
		super.readAdditionalSaveData(input);
		variant = input.read("Variant", Variant.LEGACY_CODEC).orElse(Variant.DEFAULT);
	}

	public enum Variant {
		LUCY, WILD, GOLD, CYAN, BLUE;
		public static final Variant DEFAULT = LUCY;
		public static final Codec<Variant> LEGACY_CODEC = Codec.INT.xmap(id -> values()[id], Variant::ordinal);
		public String getName() { return name().toLowerCase(Locale.ROOT); }
	}
}
