/*
 * Defines a large companion axolotl that is always cyan, never despawns, never breeds and keeps a
 * full air supply, and that its owner can saddle and ride through water, over land and through
 * lava. Riding goes through the vanilla ridden-entity hooks: getControllingPassenger picks the
 * rider, getRiddenInput shapes the key input, getRiddenSpeed scales the speed, and tickRidden
 * turns the body and adds vertical motion. Lava travel, fire immunity and the fluid test all
 * depend on AxolotlLavaSwimming.canSwimInLava. An owner check from AxolotlCompanion gates both the
 * inventory screen and saddling, and two static event listeners register its attributes and handle
 * saddling.
 */
package com.zeus.axoguard;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jspecify.annotations.Nullable;

/**
 * Green Axolotl — summoned by the Colored Axolotl Ritual (GreenAxolotlRitual).
 * Rideable once saddled, and can swim in lava when AxolotlLavaSwimming allows it.
 */
@Mod.EventBusSubscriber(modid = "axoguard")
public class GreenAxolotl extends Axolotl implements HasCustomInventoryScreen {

    /**
     * Size multiplier shared with the renderer, which scales the model by 2.5 on each axis and
     * uses half of it, 1.25, as the shadow radius.
     */
    public static final float SIZE = 2.5f;
    /**
     * Lowest value of the STATS level that allows a saddle to be put on; at level 9 the saddle is
     * refused with a message.
     */
    public static final int SADDLE_LEVEL = 10;

    /**
     * Entity types allowed to wear the saddle; saddleProperties resolves this tag into the
     * Equippable component.
     */
    public static final TagKey<EntityType<?>> CAN_WEAR_SADDLE = TagKey.create(Registries.ENTITY_TYPE,
            Identifier.fromNamespaceAndPath("axoguard", "can_wear_green_axolotl_saddle"));
    /**
     * Equipment asset id that the saddle's Equippable points to.
     */
    private static final ResourceKey<EquipmentAsset> SADDLE_ASSET = ResourceKey.create(EquipmentAssets.ROOT_ID,
            Identifier.fromNamespaceAndPath("axoguard", "green_axolotl_saddle"));

    // Riding movement.
    private static final float RIDDEN_SPEED_IN_WATER = 0.03f;
    /**
     * Multiplied with the movement speed attribute in getRiddenSpeed: an attribute of 1.0 gives
     * 0.03 in a swimmable fluid and 0.08 on land.
     */
    private static final float RIDDEN_SPEED_ON_LAND = 0.08f;
    /**
     * Per-tick upward push from the jump key, and also the largest push from looking straight up
     * or down while moving forward.
     */
    private static final double VERTICAL_SWIM_SPEED = 0.03;
    /**
     * Fraction of the AI speed used when it swims through lava without a passenger.
     */
    private static final float LAVA_AI_SPEED_FACTOR = 0.2f;
    /**
     * Speed multiplier in lava while netherite axolotl armor is in the body slot; 1.0 otherwise.
     */
    private static final float NETHERITE_LAVA_SPEED_BONUS = 1.5f;

    public GreenAxolotl(EntityType<? extends GreenAxolotl> type, Level level) {
        super(type, level);
        // Keeps the mob from despawning when no player is near.
        setPersistenceRequired();
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the vanilla axolotl attributes and overrides max health to 30 and attack
        // damage to 4.
        return Axolotl.createAttributes()
                .add(Attributes.MAX_HEALTH, 30.0)
                .add(Attributes.ATTACK_DAMAGE, 4.0);
    }

    @SubscribeEvent
    static void registerAttributes(EntityAttributeCreationEvent event) {
        // Attributes have to be registered for the entity type before any instance is created,
        // which this listener does when the event fires.
        event.put(Axoguard.GREEN_AXOLOTL.get(), createAttributes().build());
    }

    @Override
    public Variant getVariant() {
        // Ignores any stored variant, so the mob always reports cyan.
        return Variant.CYAN;
    }

    public static Item.Properties saddleProperties(Item.Properties properties) {
        // A registration-time lookup, so the entity tag can be resolved while the item properties
        // are built.
        HolderGetter<EntityType<?>> entityTypes = BuiltInRegistries.acquireBootstrapRegistrationLookup(BuiltInRegistries.ENTITY_TYPE);
        // One saddle per stack, equipped into the saddle slot with the horse saddle sound, limited
        // to the tagged types, and removable with shears.
        return properties.stacksTo(1)
                .component(DataComponents.EQUIPPABLE, Equippable.builder(EquipmentSlot.SADDLE)
                        .setEquipSound(SoundEvents.HORSE_SADDLE)
                        .setAsset(SADDLE_ASSET)
                        .setAllowedEntities(entityTypes.getOrThrow(CAN_WEAR_SADDLE))
                        .setCanBeSheared(true)
                        .setShearingSound(SoundEvents.SADDLE_UNEQUIP)
                        .build());
    }

    // ------------------------------------------------------------------
    // RIDING — the rider steers the saddled axolotl.
    // ------------------------------------------------------------------

    @Override
    public @Nullable LivingEntity getControllingPassenger() {
        // A rider steers only when the axolotl is saddled and its first passenger is a player;
        // otherwise vanilla's rule applies.
        return this.isSaddled() && this.getFirstPassenger() instanceof Player rider ? rider : super.getControllingPassenger();
    }

    @Override
    protected void tickRidden(Player rider, Vec3 riddenInput) {
        // Vanilla handling runs first, then the body turns to the rider's yaw with half the
        // rider's pitch.
        super.tickRidden(rider, riddenInput);
        this.setRot(rider.getYRot(), rider.getXRot() * 0.5f);
        float yRot = this.getYRot();
        this.yHeadRot = yRot;
        this.yBodyRot = yRot;
        // Setting head, body and previous yaw to the same value keeps the body from lagging or
        // being interpolated from last tick's facing.
        this.yRotO = yRot;

        // Vertical motion is added here because the ridden input never carries a vertical
        // component.
        if (this.isInSwimmableFluid()) {
            // Swim up with the jump key; look direction pushes you in 3D.
            double up = rider.isJumping() ? VERTICAL_SWIM_SPEED : 0.0;
            // Looking straight up (pitch -90) while pressing forward (z 1.0) gives -sin(-90°) *
            // 1.0 * 0.03 = +0.03; looking down gives -0.03, and with jump held the total can reach
            // 0.06 per tick.
            double fromLook = -Math.sin(Math.toRadians(rider.getXRot())) * riddenInput.z
                    * VERTICAL_SWIM_SPEED;
            this.setDeltaMovement(this.getDeltaMovement().add(0.0, up + fromLook, 0.0));
        } else if (rider.isJumping() && this.onGround()) {
            // On land, jump.
            this.jumpFromGround();
        }
    }

    @Override
    protected Vec3 getRiddenInput(Player rider, Vec3 selfInput) {
        // Strafing is halved, so a full sideways input of 1.0 becomes 0.5.
        float sideways = rider.xxa * 0.5f;
        float forward = rider.zza;
        // Backward input is cut to a quarter, so -1.0 becomes -0.25; zero stays zero.
        if (forward <= 0.0f) {
            forward *= 0.25f;
        }
        // The y component is always 0; vertical motion comes only from tickRidden.
        return new Vec3(sideways, 0.0, forward);
    }

    @Override
    protected float getRiddenSpeed(Player rider) {
        float speed = (float) this.getAttributeValue(Attributes.MOVEMENT_SPEED);
        // With a movement speed attribute of 1.0 and netherite armor in lava this is 1.0 * 0.03 *
        // 1.5 = 0.045; on land it is 0.08.
        return speed * (this.isInSwimmableFluid() ? RIDDEN_SPEED_IN_WATER : RIDDEN_SPEED_ON_LAND) * lavaSpeedBonus();
    }

    /** Wearing netherite axolotl armor, it moves faster through lava. */
    private float lavaSpeedBonus() {
        // Both conditions are needed: netherite armor out of lava, or lava without that armor,
        // gives 1.0.
        return this.isInLava() && this.getItemBySlot(EquipmentSlot.BODY).is(Axoguard.NETHERITE_AXOLOTL_ARMOR.get())
                ? NETHERITE_LAVA_SPEED_BONUS : 1.0f;
    }

    // ------------------------------------------------------------------
    // LAVA SWIMMING — swims in lava when AxolotlLavaSwimming allows it.
    // ------------------------------------------------------------------

    /** Is the axolotl in a fluid it can swim in (water, or lava when it can swim in lava)? */
    private boolean isInSwimmableFluid() {
        // Water always counts, but lava only when AxolotlLavaSwimming allows it; otherwise riding
        // in lava uses the land speed and land jumping.
        return this.isInWater() || (this.isInLava() && AxolotlLavaSwimming.canSwimInLava(this));
    }

    @Override
    protected void travelInFluid(Vec3 input) {
        // Water takes precedence: if both fluids are present, vanilla's fluid travel runs.
        if (this.isInLava() && !this.isInWater() && AxolotlLavaSwimming.canSwimInLava(this)) {
            // Swim through lava with direct movement instead of vanilla's fluid travel.
            float speed = this.isVehicle() ? this.getSpeed() : this.getSpeed() * LAVA_AI_SPEED_FACTOR * lavaSpeedBonus();
            this.moveRelative(speed, input);
            this.move(MoverType.SELF, this.getDeltaMovement());
            // Scaling the velocity by 0.9 each tick acts as drag; no gravity is added in this
            // branch, so vertical motion comes only from input and decays.
            this.setDeltaMovement(this.getDeltaMovement().scale(0.9));
        } else {
            super.travelInFluid(input);
        }
    }

    @Override
    public boolean fireImmune() {
        // Counts as fire immune whenever lava swimming is allowed, in addition to any vanilla
        // immunity.
        return AxolotlLavaSwimming.canSwimInLava(this) || super.fireImmune();
    }

    // ------------------------------------------------------------------
    // OWNER INTERFACE — only the owner can open the menu (see AxolotlMenuOpener).
    // ------------------------------------------------------------------

    @Override
    public void openCustomInventoryScreen(Player player) {
        // Only a server-side player who owns this axolotl gets the menu; anyone else gets nothing.
        if (player instanceof ServerPlayer serverPlayer && AxolotlCompanion.isOwnedBy(this, serverPlayer)) {
            AxolotlMenuOpener.openMenu(serverPlayer, this);
        }
    }

    // ------------------------------------------------------------------
    // AMPHIBIOUS — its air supply always stays full.
    // ------------------------------------------------------------------

    @Override
    protected void handleAirSupply(ServerLevel level, int preTickAirSupply) {
        // Replaces the vanilla air logic: the supply is refilled to the maximum on each call, so
        // it never runs out in or out of water.
        this.setAirSupply(this.getMaxAirSupply());
    }

    @Override
    public void tick() {
        // The rider's air is refilled after the entity's own tick, on the server only, and only
        // while a player is the controlling passenger, which requires a saddle.
        super.tick();
        // Keep a rider from drowning while we swim them around.
        if (!this.level().isClientSide() && this.getControllingPassenger() instanceof Player rider) {
            rider.setAirSupply(rider.getMaxAirSupply());
        }
    }

    // ------------------------------------------------------------------
    // SADDLING
    // ------------------------------------------------------------------

    /** Saddles the axolotl: the owner right-clicks it with the green axolotl saddle. */
    @SubscribeEvent
    static boolean onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        // Any other item is left to normal interaction.
        if (!event.getItemStack().is(Axoguard.GREEN_AXOLOTL_SADDLE.get())) {
            return false;
        }
        // A wrong target, a player who is not the owner, or an already saddled axolotl all return
        // unhandled.
        if (!(event.getTarget() instanceof GreenAxolotl greenAxolotl)
                || !AxolotlCompanion.isOwnedBy(greenAxolotl, event.getEntity())
                || greenAxolotl.isSaddled()) {
            return false;
        }
        // Set on both client and server, so the client reports success even though saddling itself
        // runs only on the server.
        event.setCancellationResult(InteractionResult.SUCCESS);
        if (event.getEntity() instanceof ServerPlayer player) {
            // A level below 10 stops here after the event is already claimed, so the saddle is not
            // used on anything else.
            if (AxoguardData.get(greenAxolotl, AxoguardAttachments.STATS).level() < SADDLE_LEVEL) {
                player.sendOverlayMessage(Component.translatable("axoguard.message.saddle_level", SADDLE_LEVEL));
                return true; // handled, just not saddled
            }
            // Copying before consuming matters: with a stack of one, consuming first would leave
            // an empty stack to copy.
            greenAxolotl.setItemSlot(EquipmentSlot.SADDLE, event.getItemStack().copyWithCount(1));
            // Makes the saddle drop when the axolotl dies.
            greenAxolotl.setGuaranteedDrop(EquipmentSlot.SADDLE);
            event.getItemStack().consume(1, player);
        }
        return true;
    }

    // ------------------------------------------------------------------
    // NO BREEDING — the green axolotl never falls in love or breeds.
    // ------------------------------------------------------------------

    @Override
    public boolean canFallInLove() {
        // Never entering love mode keeps feeding from starting breeding.
        return false;
    }

    @Override
    public @Nullable AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // Returning no offspring also blocks breeding that starts by any other path.
        return null;
    }
}
