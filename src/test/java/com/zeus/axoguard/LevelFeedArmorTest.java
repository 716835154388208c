/*
 * Covers levelling, treats and axolotl armour. The first test earns experience from a kill and
 * from experience treats, then spends points with the screen's plus buttons and reads the stats
 * panel. The second covers the healing treat and healing from prey. The third puts on each of the
 * six armour tiers and checks their attributes, durability, enchantability and repair items, then
 * wear, and refusals for a baby and a stranger's axolotl.
 */
package com.zeus.axoguard;

import static org.junit.jupiter.api.Assertions.*;

import static net.minecraft.world.entity.EquipmentSlot.BODY;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.component.DataComponents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class LevelFeedArmorTest {
    @Test
    void killsAndTreatsLevelUpThenPlusButtonsSpendPoints() {
        Host h = new Host();
        Axolotl a = h.owned(1, 1);
        ItemStack armor = new ItemStack(Axoguard.IRON_AXOLOTL_ARMOR.get());
        armor.setDamageValue(5);
        a.setItemSlot(BODY, armor);
        // The axolotl's kill of a zombie gives 5 experience and also repairs the worn armour from
        // 5 damage to 0.
        h.spawn(EntityTypes.ZOMBIE, 2, 0, 2).hurtServer(h.level, h.level.damageSources().mobAttack(a), 100);
        assertEquals(0, armor.getDamageValue());
        assertEquals(5, AxoguardData.get(a, AxoguardAttachments.STATS).experience());
        ItemStack treats = h.hold(Axoguard.EXPERIENCE_TREAT.get(), 3);
        h.click(a);
        h.click(a);
        // Two clicks use two of the three experience treats and bring the axolotl to level 1.
        assertEquals(1, treats.getCount());
        assertEquals("Your axolotl reached level 1!", h.lastMessage());
        h.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        h.tick(1);
        h.click(a);
        List<AbstractWidget> plus = Minecraft.getInstance().screen.renderables();
        // The last four renderables are the plus buttons, pressed here in the order 0, 1, 3, 2.
        plus = plus.subList(plus.size() - 4, plus.size());
        for (int i : new int[] {0, 1, 3, 2}) {
            ((Button) plus.get(i)).onPress();
        }
        // One point is in each of three stats, giving max health 16, attack 3.0 and movement speed
        // 1.05.
        assertEquals(new AxolotlStats(10, 1, 1, 0, 1), AxoguardData.get(a, AxoguardAttachments.STATS));
        assertEquals(16.0, a.getMaxHealth());
        assertEquals(3.0, a.getAttributeValue(ATTACK_DAMAGE));
        assertEquals(1.05, a.getAttributeValue(MOVEMENT_SPEED), 1e-9);
        h.tick(1);
        GuiGraphicsExtractor panel = new GuiGraphicsExtractor();
        Minecraft.getInstance().screen.render(panel, 0, 0, 0);
        // The panel shows health as current over max and speed as a percentage, so 1.05 reads
        // 105%.
        assertTrue(panel.texts().stream().map(GuiGraphicsExtractor.Text::text).toList().containsAll(List.of("Health: 16 / 16", "Speed: 105%")));
        AxoguardData.set(a, AxoguardAttachments.STATS, new AxolotlStats(100, 10, 0, 0, 0));
        ((Button) plus.get(0)).onPress();
        // With these stats, pressing the first plus button changes nothing.
        assertEquals(new AxolotlStats(100, 10, 0, 0, 0), AxoguardData.get(a, AxoguardAttachments.STATS));
    }

    @Test
    void healingTreatHealsHurtAxolotlAndPreyHealsFour() {
        Host h = new Host();
        Axolotl a = h.owned(1, 1);
        ItemStack treats = h.hold(Axoguard.HEALING_TREAT.get(), 2);
        h.click(a);
        // Clicking at full health is refused, and both treats are kept.
        assertEquals("Your axolotl is already at full health", h.lastMessage());
        assertEquals(2, treats.getCount());
        a.hurtServer(h.level, h.level.damageSources().mobAttack(h.player), 10);
        h.click(a);
        // After 10 damage the treat brings the axolotl to 14 health and uses one treat.
        assertEquals(14.0, a.getHealth());
        assertEquals(1, treats.getCount());
        a.hurtServer(h.level, h.level.damageSources().mobAttack(h.player), 10);
        h.spawn(EntityTypes.TROPICAL_FISH, 1, 0, 2).hurtServer(h.level, h.level.damageSources().mobAttack(a), 100);
        // After another 10 damage leaves 4, killing a tropical fish brings it to 8, so prey heals
        // 4.
        assertEquals(8.0, a.getHealth());
    }

    @Test
    void ownerPutsArmourOnEachTierAndHitsWearIt() {
        Host h = new Host();
        var items = List.of(Axoguard.COPPER_AXOLOTL_ARMOR, Axoguard.GOLD_AXOLOTL_ARMOR, Axoguard.IRON_AXOLOTL_ARMOR,
                Axoguard.PRISMARINE_AXOLOTL_ARMOR, Axoguard.DIAMOND_AXOLOTL_ARMOR, Axoguard.NETHERITE_AXOLOTL_ARMOR);
        var repairs = List.of(ItemTags.REPAIRS_COPPER_ARMOR, ItemTags.REPAIRS_GOLD_ARMOR, ItemTags.REPAIRS_IRON_ARMOR,
                AxolotlArmor.PRISMARINE_REPAIR_ITEMS, ItemTags.REPAIRS_DIAMOND_ARMOR, ItemTags.REPAIRS_NETHERITE_ARMOR);
        // Each string holds armour, toughness, knockback resistance, movement speed, max
        // durability and enchantability; prismarine raises speed to 1.25 and netherite lowers it
        // to 0.85.
        String[] want = {"4.0 0.0 0.0 1.0 176 8", "4.0 0.0 0.0 1.0 112 25", "6.0 0.0 0.0 1.0 240 9",
                "7.0 0.0 0.0 1.25 240 12", "9.0 2.0 0.0 1.0 528 10", "11.0 3.0 0.1 0.85 592 15"};
        for (int i = 0; i < 6; i++) {
            // Each tier goes on a fresh axolotl, and 2 held becoming 1 shows one piece was used.
            Axolotl a = h.owned(1, 1);
            ItemStack stack = h.hold(items.get(i).get(), 2);
            h.click(a);
            ItemStack worn = a.getItemBySlot(BODY);
            assertEquals(1, stack.getCount());
            assertEquals(want[i], (float) a.getAttributeValue(ARMOR) + " " + (float) a.getAttributeValue(ARMOR_TOUGHNESS) + " "
                    + (float) a.getAttributeValue(KNOCKBACK_RESISTANCE) + " " + (float) a.getAttributeValue(MOVEMENT_SPEED) + " "
                    + worn.getMaxDamage() + " " + worn.get(DataComponents.ENCHANTABLE));
            assertEquals(repairs.get(i), worn.get(DataComponents.REPAIRABLE));
        }
        Axolotl a = h.owned(1, 1);
        ItemStack stack = h.hold(Axoguard.IRON_AXOLOTL_ARMOR.get(), 2);
        h.click(a);
        // A second click does not put on or use another piece.
        h.click(a);
        assertEquals(1, stack.getCount());
        a.hurtServer(h.level, h.level.damageSources().mobAttack(h.player), 12);
        a.hurtServer(h.level, h.level.damageSources().mobAttack(h.player), 1);
        // Hits of 12 and then 1 leave 3 damage on the iron armour.
        assertEquals(3, a.getItemBySlot(BODY).getDamageValue());
        Axolotl baby = h.owned(1, 2);
        baby.setBaby(true);
        Axolotl other = h.spawn(EntityTypes.AXOLOTL, 2, 0, 2);
        AxoguardData.set(other, AxoguardAttachments.OWNER, UUID.randomUUID());
        h.click(baby);
        h.click(other);
        assertEquals(1, stack.getCount());
        // A baby and a stranger's axolotl both refuse armour, and the held count stays at 1.
        assertTrue(baby.getItemBySlot(BODY).isEmpty() && other.getItemBySlot(BODY).isEmpty());
        other.setItemSlot(BODY, new ItemStack(Axoguard.GOLD_AXOLOTL_ARMOR.get()));
        h.hold(Items.SHEARS, 1);
        h.click(other);
        // Shears do not take armour off an axolotl the player does not own.
        assertTrue(other.isWearingBodyArmor());
    }
}
