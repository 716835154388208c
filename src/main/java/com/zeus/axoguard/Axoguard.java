/*
 * Sets up the mod's content through Forge deferred registers: items, one entity type, a mob
 * effect, two potions and a menu type. The static fields only queue suppliers, and the constructor
 * attaches each register to the mod bus group so the entries are built when the registry events
 * fire. The constructor then initialises attachments and networking and hooks a listener that
 * places the items into creative tabs. The potions look up the effect's holder inside their
 * suppliers, so that lookup happens during registration rather than at class load.
 */
package com.zeus.axoguard;

import com.mojang.logging.LogUtils;

import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

@Mod(Axoguard.MODID)
public final class Axoguard {
    public static final String MODID = "axoguard";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /**
     * The registry id is set on the fresh properties before the caller's operator runs, so callers
     * only add traits such as stack size or fire resistance. Everything happens inside the
     * supplier, so no item is constructed until ITEMS fires during registration.
     */
    private static <T extends Item> RegistryObject<T> item(String name, Function<Item.Properties, T> factory, UnaryOperator<Item.Properties> properties) {
        return ITEMS.register(name, () -> factory.apply(properties.apply(new Item.Properties().setId(ITEMS.key(name)))));
    }

    public static final RegistryObject<Item> AXOLOTL_TREAT = item("axolotl_treat", Item::new, properties -> properties);
    public static final RegistryObject<Item> HEALING_TREAT = item("healing_treat", Item::new, properties -> properties);
    public static final RegistryObject<Item> EXPERIENCE_TREAT = item("experience_treat", Item::new, properties -> properties);

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, MODID);
    /**
     * The key passed to build is derived from the same "green_axolotl" name used for registration,
     * so the two must be kept in step when renaming. The hitbox is 1.875 wide and 1.05 tall, with
     * eyes at 0.68775.
     */
    public static final RegistryObject<EntityType<GreenAxolotl>> GREEN_AXOLOTL = ENTITY_TYPES.register("green_axolotl", () -> EntityType.Builder.of(GreenAxolotl::new, MobCategory.AXOLOTLS)
            .sized(1.875F, 1.05F)
            .eyeHeight(0.68775F)
            .clientTrackingRange(10)
            .build(ENTITY_TYPES.key("green_axolotl")));

    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, MODID);
    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(Registries.POTION, MODID);

    public static final RegistryObject<MobEffect> LAVA_VISION = MOB_EFFECTS.register("lava_vision", LavaVisionEffect::new);
    /**
     * Durations are in ticks: 3600 ticks is 3 minutes at 20 ticks per second. The long variant
     * below uses 9600 ticks, which is 8 minutes, and passes the same name string. orElseThrow
     * fails if LAVA_VISION has no holder when this supplier runs.
     */
    public static final RegistryObject<Potion> LAVA_VISION_POTION = POTIONS.register("lava_vision", () -> new Potion("lava_vision", new MobEffectInstance(LAVA_VISION.getHolder().orElseThrow(), 3600)));
    public static final RegistryObject<Potion> LONG_LAVA_VISION_POTION = POTIONS.register("long_lava_vision", () -> new Potion("lava_vision", new MobEffectInstance(LAVA_VISION.getHolder().orElseThrow(), 9600)));

    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MODID);
    /**
     * fromNetwork is the factory used when the menu is opened with extra data, so the client side
     * builds its AxolotlMenu from what the server sends.
     */
    public static final RegistryObject<MenuType<AxolotlMenu>> AXOLOTL_MENU = MENUS.register("axolotl", () -> IForgeMenuType.create(AxolotlMenu::fromNetwork));

    public static final RegistryObject<Item> WATER_BUBBLE = item("water_bubble", Item::new, properties -> properties);
    public static final RegistryObject<Item> LAVA_BUBBLE = item("lava_bubble", Item::new, properties -> properties.fireResistant());
    public static final RegistryObject<CallingConchItem> CALLING_CONCH = item("calling_conch", CallingConchItem::new, properties -> properties.stacksTo(1));

    /**
     * The saddle's properties come from GreenAxolotl rather than from an inline operator.
     */
    public static final RegistryObject<Item> GREEN_AXOLOTL_SADDLE = item("green_axolotl_saddle", Item::new, GreenAxolotl::saddleProperties);

    /**
     * Each armor tier passes its material and a speed bonus. Only prismarine and netherite pass a
     * non-zero bonus, and netherite also adds fire resistance after itemProperties returns.
     */
    public static final RegistryObject<Item> COPPER_AXOLOTL_ARMOR = item("copper_axolotl_armor", Item::new, properties -> AxolotlArmor.itemProperties(properties, AxolotlArmor.COPPER, 0.0));
    public static final RegistryObject<Item> GOLD_AXOLOTL_ARMOR = item("gold_axolotl_armor", Item::new, properties -> AxolotlArmor.itemProperties(properties, AxolotlArmor.GOLD, 0.0));
    public static final RegistryObject<Item> IRON_AXOLOTL_ARMOR = item("iron_axolotl_armor", Item::new, properties -> AxolotlArmor.itemProperties(properties, AxolotlArmor.IRON, 0.0));
    public static final RegistryObject<Item> PRISMARINE_AXOLOTL_ARMOR = item("prismarine_axolotl_armor", Item::new, properties -> AxolotlArmor.itemProperties(properties, AxolotlArmor.PRISMARINE, AxolotlArmor.PRISMARINE_SPEED_BONUS));
    public static final RegistryObject<Item> DIAMOND_AXOLOTL_ARMOR = item("diamond_axolotl_armor", Item::new, properties -> AxolotlArmor.itemProperties(properties, AxolotlArmor.DIAMOND, 0.0));
    public static final RegistryObject<Item> NETHERITE_AXOLOTL_ARMOR = item("netherite_axolotl_armor", Item::new, properties -> AxolotlArmor.itemProperties(properties, AxolotlArmor.NETHERITE, AxolotlArmor.NETHERITE_SPEED_BONUS).fireResistant());

    /**
     * Each deferred register must be registered on the mod bus group, or its queued entries are
     * never created. The creative-tab listener goes on the event's own static BUS rather than on
     * modBusGroup.
     */
    public Axoguard(FMLJavaModLoadingContext context) {
        BusGroup modBusGroup = context.getModBusGroup();

        ITEMS.register(modBusGroup);
        MENUS.register(modBusGroup);
        ENTITY_TYPES.register(modBusGroup);
        MOB_EFFECTS.register(modBusGroup);
        POTIONS.register(modBusGroup);

        AxoguardAttachments.init();
        AxoguardNetwork.init();

        BuildCreativeModeTabContentsEvent.BUS.addListener(Axoguard::addCreative);
    }

    /**
     * Runs once per tab being built. The two checks compare tab keys by identity and are
     * independent, so items go only into the ingredients and combat tabs, and any other tab gets
     * nothing. The order of the accept calls sets the order of the items appended to each tab.
     */
    private static void addCreative(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            event.accept(AXOLOTL_TREAT);
            event.accept(EXPERIENCE_TREAT);
            event.accept(HEALING_TREAT);

            event.accept(WATER_BUBBLE);
            event.accept(LAVA_BUBBLE);
        }
        if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.accept(COPPER_AXOLOTL_ARMOR);
            event.accept(GOLD_AXOLOTL_ARMOR);
            event.accept(IRON_AXOLOTL_ARMOR);
            event.accept(PRISMARINE_AXOLOTL_ARMOR);
            event.accept(DIAMOND_AXOLOTL_ARMOR);
            event.accept(NETHERITE_AXOLOTL_ARMOR);

            event.accept(GREEN_AXOLOTL_SADDLE);

            event.accept(CALLING_CONCH);
        }
    }
}
