// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public final class SoundEvents {
	/**
	 * These holders are direct and bound to no registry, whereas the game registers each sound
	 * event and hands out registry references.
	 */
	public static final Holder<SoundEvent> ARMOR_EQUIP_COPPER = Holder.direct(SoundEvent.of("item.armor.equip_copper"));
	public static final Holder<SoundEvent> ARMOR_EQUIP_GOLD = Holder.direct(SoundEvent.of("item.armor.equip_gold"));
	public static final Holder<SoundEvent> ARMOR_EQUIP_IRON = Holder.direct(SoundEvent.of("item.armor.equip_iron"));
	public static final Holder<SoundEvent> ARMOR_EQUIP_TURTLE = Holder.direct(SoundEvent.of("item.armor.equip_turtle"));
	public static final Holder<SoundEvent> ARMOR_EQUIP_DIAMOND = Holder.direct(SoundEvent.of("item.armor.equip_diamond"));
	public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = Holder.direct(SoundEvent.of("item.armor.equip_netherite"));
	public static final Holder<SoundEvent> HORSE_SADDLE = Holder.direct(SoundEvent.of("entity.horse.saddle"));
	public static final Holder<SoundEvent> SADDLE_UNEQUIP = Holder.direct(SoundEvent.of("item.saddle.unequip"));
	public static final Holder<SoundEvent> GENERIC_EAT = Holder.direct(SoundEvent.of("entity.generic.eat"));
	public static final SoundEvent ARMOR_UNEQUIP_WOLF = SoundEvent.of("item.armor.unequip_wolf");
	public static final SoundEvent PLAYER_LEVELUP = SoundEvent.of("entity.player.levelup");
	public static final SoundEvent EXPERIENCE_ORB_PICKUP = SoundEvent.of("entity.experience_orb.pickup");
	public static final SoundEvent BUBBLE_COLUMN_UPWARDS_INSIDE = SoundEvent.of("block.bubble_column.upwards_inside");
	public static final SoundEvent LAVA_POP = SoundEvent.of("block.lava.pop");
	public static final SoundEvent CONDUIT_ACTIVATE = SoundEvent.of("block.conduit.activate");
	public static final SoundEvent BEACON_ACTIVATE = SoundEvent.of("block.beacon.activate");
	public static final SoundEvent AXOLOTL_IDLE_AIR = SoundEvent.of("entity.axolotl.idle_air");

	private SoundEvents() {
	}
}
