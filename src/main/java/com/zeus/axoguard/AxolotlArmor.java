package com.zeus.axoguard;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Armor tiers and item properties for axolotl body armor, plus handlers that equip it and wear it
 * down.
 */
@Mod.EventBusSubscriber(modid = "axoguard")
public class AxolotlArmor {

    /**
     * can_wear_axolotl_armor — the entity types that can equip Axolotl Armor.
     */
    public static final TagKey<EntityType<?>> CAN_WEAR = TagKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("axoguard", "can_wear_axolotl_armor"));

    /**
     * repairs_prismarine_axolotl_armor — items in this tag can repair prismarine armor.
     */
    public static final TagKey<Item> PRISMARINE_REPAIR_ITEMS = TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("axoguard", "repairs_prismarine_axolotl_armor"));

    /**
     * Armor tiers for the body slot: durability multiplier, body protection, enchantability, equip sound,
     * toughness, knockback resistance, repair tag and equipment asset name.
     */
    public static final ArmorMaterial COPPER = material(11, 4, 8, SoundEvents.ARMOR_EQUIP_COPPER, 0.0f, 0.0f, ItemTags.REPAIRS_COPPER_ARMOR, "copper");
    public static final ArmorMaterial GOLD = material(7, 4, 25, SoundEvents.ARMOR_EQUIP_GOLD, 0.0f, 0.0f, ItemTags.REPAIRS_GOLD_ARMOR, "gold");
    public static final ArmorMaterial IRON = material(15, 6, 9, SoundEvents.ARMOR_EQUIP_IRON, 0.0f, 0.0f, ItemTags.REPAIRS_IRON_ARMOR, "iron");
    public static final ArmorMaterial PRISMARINE = material(15, 7, 12, SoundEvents.ARMOR_EQUIP_TURTLE, 0.0f, 0.0f, PRISMARINE_REPAIR_ITEMS, "prismarine");
    public static final ArmorMaterial DIAMOND = material(33, 9, 10, SoundEvents.ARMOR_EQUIP_DIAMOND, 2.0f, 0.0f, ItemTags.REPAIRS_DIAMOND_ARMOR, "diamond");
    public static final ArmorMaterial NETHERITE = material(37, 11, 15, SoundEvents.ARMOR_EQUIP_NETHERITE, 3.0f, 0.1f, ItemTags.REPAIRS_NETHERITE_ARMOR, "netherite");

    private static ArmorMaterial material(int durabilityMultiplier, int bodyProtection, int enchantability,
                                          Holder<SoundEvent> equipSound,
                                          float toughness, float knockbackResistance,
                                          TagKey<Item> repairItems, String textureId) {
        // Each material needs an axoguard equipment asset named after its texture id.
        ResourceKey<EquipmentAsset> assetId = ResourceKey.create(EquipmentAssets.ROOT_ID, Identifier.fromNamespaceAndPath("axoguard", textureId));
        return new ArmorMaterial(durabilityMultiplier, Map.of(ArmorType.BODY, bodyProtection), enchantability,
                equipSound, toughness, knockbackResistance, repairItems, assetId);
    }

    /**
     * Fixed id of the movement-speed modifier added by armor with a speed bonus.
     */
    private static final Identifier SPEED_MODIFIER_ID = Identifier.fromNamespaceAndPath("axoguard", "axolotl_armor_speed");

    /**
     * Movement-speed bonus (multiplied on the base speed) while wearing Prismarine armor.
     */
    public static final double PRISMARINE_SPEED_BONUS = 0.25;

    /**
     * Movement-speed penalty (multiplied on the base speed) while wearing Netherite armor.
     */
    public static final double NETHERITE_SPEED_BONUS = -0.15;

    /**
     * Shared Item.Properties for every Axolotl Armor item: durability, attribute modifiers (plus an
     * optional movement-speed modifier), repair item, enchantability and the EQUIPPABLE component for
     * the body slot, limited to the CAN_WEAR entity types and shearable.
     */
    public static Item.Properties itemProperties(Item.Properties props, ArmorMaterial material, double speedBonus) {
        // The bootstrap lookup lets the CAN_WEAR tag be referenced while items are built, before
        // tags are loaded.
        HolderGetter<EntityType<?>> entities = BuiltInRegistries.acquireBootstrapRegistrationLookup(BuiltInRegistries.ENTITY_TYPE);

        ItemAttributeModifiers attributes = material.createAttributes(ArmorType.BODY);
        // With a bonus of zero, no speed modifier is added. A bonus of 0.25 adds 25% of base
        // speed, and -0.15 takes away 15%.
        if (speedBonus != 0.0) {
            attributes = attributes.withModifierAdded(
                    Attributes.MOVEMENT_SPEED,
                    new AttributeModifier(SPEED_MODIFIER_ID, speedBonus, AttributeModifier.Operation.ADD_MULTIPLIED_BASE),
                    EquipmentSlotGroup.BODY);
        }

        return props
                .durability(ArmorType.BODY.getDurability(material.durability()))
                .attributes(attributes)
                .repairable(material.repairIngredient())
                .enchantable(material.enchantmentValue())
                .component(DataComponents.EQUIPPABLE, Equippable.builder(EquipmentSlot.BODY)
                        .setEquipSound(material.equipSound())
                        .setAsset(material.assetId())
                        .setAllowedEntities(entities.getOrThrow(CAN_WEAR))
                        .setCanBeSheared(true)
                        .setShearingSound(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(SoundEvents.ARMOR_UNEQUIP_WOLF))
                        .build())
                .stacksTo(1);
    }

    @SubscribeEvent
    static boolean onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        if (!(event.getTarget() instanceof Axolotl axolotl)) return false;

        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();
        boolean owner = AxolotlCompanion.isOwnedBy(axolotl, player);
        // Only the owner may shear armor or a saddle off an axolotl
        if (stack.is(Tags.Items.TOOLS_SHEAR) && (axolotl.isWearingBodyArmor() || axolotl.isSaddled()) && !owner) {
            // A non-owner holding shears stops here and cannot remove armor or a saddle.
            return true;
        }
        // Only the owner can equip armor, and only on an adult axolotl with an empty body slot.
        // Every other case returns false.
        if (!axolotl.isEquippableInSlot(stack, EquipmentSlot.BODY) || !owner || axolotl.isWearingBodyArmor() || axolotl.isBaby()) return false;

        // Put a single copy of the held armor on the axolotl
        event.setCancellationResult(InteractionResult.SUCCESS);
        if (!event.getLevel().isClientSide()) {
            // Copy one item before consuming it. If the stack were consumed first, a stack of one
            // would already be empty when copied.
            axolotl.setItemSlot(EquipmentSlot.BODY, stack.copyWithCount(1));
            // Armor put on by hand always drops when the axolotl dies, not by the usual chance.
            axolotl.setGuaranteedDrop(EquipmentSlot.BODY);
            // Consuming through the player lets ItemStack.consume leave the stack unchanged for
            // players with infinite materials.
            stack.consume(1, player);
        }
        return true;
    }

    /**
     * Worn armor loses durability when the axolotl takes damage that armor can block.
     */
    @SubscribeEvent
    static void onLivingDamage(LivingDamageEvent event) {
        // Durability changes only on the server.
        if (!(event.getEntity() instanceof Axolotl axolotl) || axolotl.level().isClientSide()) return;
        ItemStack equipped = axolotl.getItemBySlot(EquipmentSlot.BODY);
        // Skips empty slots, damage that bypasses armor, and damage the armor item itself can't
        // take.
        if (!equipped.isEmpty() && !event.getSource().is(DamageTypeTags.BYPASSES_ARMOR) && equipped.canBeHurtBy(event.getSource())) {
            // A quarter of the damage taken, at least 1
            int armorDamage = (int) Math.max(1.0F, event.getAmount() / 4.0F);
            equipped.hurtAndBreak(armorDamage, axolotl, EquipmentSlot.BODY);
        }
    }
}
