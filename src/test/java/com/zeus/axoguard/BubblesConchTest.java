/*
 * Exercises the water bubble, lava bubble and calling conch in a Host world. Each test spawns
 * owned axolotls, puts items in the player's main hand, clicks or uses them, then checks the
 * overlay message, how many items were used, and the effect after some server ticks. The bubble
 * tests share assertDropsOnDeath: it kills the axolotl and expects the applied bubble to come back
 * as a dropped item.
 */
package com.zeus.axoguard;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.pathfinder.PathType;

import org.junit.jupiter.api.Test;

class BubblesConchTest {
    /**
     * One 100-point mob attack serves as the kill; the check scans every entity in the level for
     * an item entity holding the given bubble, so a drop anywhere counts.
     */
    static void assertDropsOnDeath(Host h, Axolotl axolotl, Item bubble) {
        axolotl.hurtServer(h.level, h.level.damageSources().mobAttack(h.player), 100);
        assertTrue(h.level.entities().stream().anyMatch(e -> e instanceof ItemEntity item && item.getItem().is(bubble)));
    }

    @Test
    void waterBubbleKeepsAirFullOnLand() {
        Host h = new Host();
        // a gets its bubble from the hand and b gets it through the menu; dry gets none and gives
        // the baseline air loss on land.
        Axolotl a = h.owned(2, 0), b = h.owned(-2, 0), dry = h.owned(0, 2);
        // Clicking b with an empty hand opens its menu, and setting container slot 2 by player
        // gives b a water bubble without touching the held stack.
        h.click(b);
        h.player.containerMenu.getSlot(2).setByPlayer(new ItemStack(Axoguard.WATER_BUBBLE.get()));
        // Two bubbles are held so that the count dropping from 2 to 1 shows exactly one was used.
        ItemStack bubbles = h.hold(Axoguard.WATER_BUBBLE.get(), 2);
        h.click(a);
        assertEquals("Your axolotl can now breathe out of water!", h.lastMessage());
        assertEquals(1, bubbles.getCount());
        h.tick(10);
        // With no bubble, dry ends at 290 after the 10 ticks on land.
        assertEquals(290, dry.getAirSupply());
        assertEquals(299, a.getAirSupply()); // refilled each tick before the host's own breath
        // b matches a, so a bubble placed in the menu slot works the same as one applied by hand.
        assertEquals(299, b.getAirSupply());
        assertDropsOnDeath(h, a, Axoguard.WATER_BUBBLE.get());
    }

    @Test
    void lavaBubbleSwimsInLavaAndProtectsNetheriteRider() {
        Host h = new Host();
        Axolotl a = h.owned(2, 0);
        ItemStack bubbles = h.hold(Axoguard.LAVA_BUBBLE.get(), 2);
        h.click(a);
        assertEquals("Your axolotl can now swim in lava!", h.lastMessage());
        assertEquals(1, bubbles.getCount());
        // A pathfinding malus of -1 keeps the path finder out of lava; the click alone leaves it
        // at -1, and it becomes 0 only after the next tick, which also puts out the 5-second fire.
        assertEquals(-1, a.getPathfindingMalus(PathType.LAVA));
        a.igniteForSeconds(5);
        h.tick(1);
        assertEquals(0, a.getPathfindingMalus(PathType.LAVA));
        assertFalse(a.isOnFire());
        // Lava fills x -1..3, y -2..0, z -1..1 around the axolotl at (2, 0, 0), so the axolotl and
        // its rider both end up in lava.
        h.fill(Blocks.LAVA, -1, -2, -1, 3, 0, 1);
        h.player.startRiding(a);
        h.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.NETHERITE_HELMET));
        h.player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.NETHERITE_CHESTPLATE));
        h.player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(Items.NETHERITE_LEGGINGS));
        h.player.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.NETHERITE_BOOTS));
        // After 40 ticks in lava the fully armoured rider is still at 20 health while the axolotl
        // is held at 14.
        h.tick(40);
        assertTrue(a.isInLava() && h.player.isInLava());
        assertEquals(14, a.getHealth());
        assertEquals(20, h.player.getHealth());
        // Taking off only the boots makes the rider lose health within one tick, so the protection
        // depends on the boots as well.
        h.player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        h.tick(1);
        assertTrue(h.player.getHealth() < 20);
        assertDropsOnDeath(h, a, Axoguard.LAVA_BUBBLE.get());
    }

    @Test
    void bubblesRefusedWithTheirMessage() {
        Host h = new Host();
        Axolotl a = h.owned(2, 0);
        // An owned green axolotl is refused with its own message, and the held stack is not used.
        GreenAxolotl green = h.spawn(Axoguard.GREEN_AXOLOTL.get(), 0, 0, 2);
        AxoguardData.set(green, AxoguardAttachments.OWNER, h.player.getUUID());
        ItemStack bubbles = h.hold(Axoguard.WATER_BUBBLE.get(), 2);
        h.click(green);
        assertEquals("The green axolotl already breathes out of water", h.lastMessage());
        h.click(a);
        // The first click applies the bubble and the second is refused; the count going from 2 to
        // 1 shows the refusal uses nothing.
        h.click(a);
        assertEquals("This axolotl can already breathe out of water", h.lastMessage());
        assertEquals(1, bubbles.getCount());
        // The lava bubble is tracked apart from the water bubble, so its first click on a is still
        // accepted.
        bubbles = h.hold(Axoguard.LAVA_BUBBLE.get(), 2);
        h.click(a);
        h.click(a);
        assertEquals("This axolotl can already swim in lava", h.lastMessage());
        assertEquals(1, bubbles.getCount());
    }

    @Test
    void conchCallsOwnedAxolotlsInRange() {
        Host h = new Host();
        h.hold(Axoguard.CALLING_CONCH.get(), 1);
        // With no axolotls nearby, the first use reports that none answered.
        h.player.useItem(InteractionHand.MAIN_HAND);
        assertEquals("No axolotls answered the call", h.lastMessage());
        // A second use right away returns PASS and adds no message; after 100 ticks the conch
        // answers again.
        assertEquals(InteractionResult.PASS, h.player.useItem(InteractionHand.MAIN_HAND));
        assertEquals(1, h.player.overlayMessages.size());
        h.tick(100);
        // a at 50 blocks and b at about 102 (sqrt(100² + 20²)) are called, while far at 200 is
        // not; rider sits on a wild axolotl and ridden carries one, and neither is called, so the
        // count is 2.
        Axolotl a = h.owned(50, 0), b = h.owned(-100, 20), far = h.owned(200, 0), rider = h.owned(30, 0), ridden = h.owned(0, 40);
        rider.startRiding(h.spawn(EntityTypes.AXOLOTL, 30, 0, 0));
        h.spawn(EntityTypes.AXOLOTL, 0, 0, 40).startRiding(ridden);
        AxoguardData.set(a, AxoguardAttachments.ORDER, AxolotlOrder.STAY);
        h.player.useItem(InteractionHand.MAIN_HAND);
        assertEquals("2 axolotls answered the call", h.lastMessage());
        // Called axolotls are placed within sqrt(2), about 1.41 blocks, of the player, and a's
        // STAY order is changed to FOLLOW.
        assertTrue(a.distanceToSqr(h.player) <= 2 && b.distanceToSqr(h.player) <= 2);
        assertEquals(AxolotlOrder.FOLLOW, AxoguardData.get(a, AxoguardAttachments.ORDER));
        assertEquals(200, far.getX());
        assertEquals(30, rider.getX());
        assertEquals(40, ridden.getZ());
    }
}
