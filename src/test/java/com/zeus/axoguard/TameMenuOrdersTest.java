/*
 * Tests taming with treats, the owner's menu and its shift-click moves, and the screen's order
 * buttons together with the ticks that carry the orders out. press finds an order's button by the
 * order's index in AxolotlOrder.MENU_ORDERS, since the screen lists those buttons first in that
 * order.
 */
package com.zeus.axoguard;

import static com.zeus.axoguard.AxoguardAttachments.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.behavior.EntityTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class TameMenuOrdersTest {
    @Test
    void treatsTameOneInThree() {
        Host host = new Host();
        ItemStack treats = host.hold(Axoguard.AXOLOTL_TREAT.get(), 64);
        int clicks = 0;
        for (int i = 0; i < 3; i++) {
            Axolotl wild = host.spawn(EntityTypes.AXOLOTL, i, 0, 0);
            // The loop stops when the axolotl is owned or the treats run out, so it cannot run
            // forever.
            while (!AxoguardData.has(wild, OWNER) && !treats.isEmpty()) {
                host.click(wild);
                clicks++;
            }
            assertEquals(host.player.getUUID(), AxoguardData.get(wild, OWNER));
            assertEquals(AxolotlOrder.FOLLOW, AxoguardData.get(wild, ORDER));
            assertTrue(wild.isPersistenceRequired());
        }
        // The count left is 64 minus the clicks, so every click uses one treat, whether it tames
        // or not.
        assertEquals(64 - clicks, treats.getCount());
        ServerPlayer stranger = host.server.addPlayer(false);
        stranger.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Axoguard.AXOLOTL_TREAT.get(), 9));
        Axolotl owned = host.owned(1, 1);
        for (int i = 0; i < 9; i++) stranger.interactOn(owned, InteractionHand.MAIN_HAND);
        assertEquals(host.player.getUUID(), AxoguardData.get(owned, OWNER));
        // A stranger's 9 treats do not change the owner, and none of them are used.
        assertEquals(9, stranger.getItemInHand(InteractionHand.MAIN_HAND).getCount());
    }

    @Test
    void ownerOpensMenuAndShiftClicksArmour() {
        Host host = new Host();
        Axolotl axolotl = host.owned(2, 0);
        host.tick(1);
        ServerPlayer stranger = host.server.addPlayer(false);
        // A stranger's click opens no menu.
        stranger.interactOn(axolotl, InteractionHand.MAIN_HAND);
        assertNull(stranger.containerMenu);
        assertEquals(InteractionResult.SUCCESS, host.click(axolotl));
        AxolotlMenu menu = assertInstanceOf(AxolotlMenu.class, host.player.containerMenu);
        assertTrue(menu.stillValid(host.player));
        assertFalse(menu.stillValid(stranger));
        assertInstanceOf(AxolotlScreen.class, Minecraft.getInstance().screen);
        // The client menu's axolotl is the client copy found by network id, not the server entity.
        Axolotl copy = ((AxolotlMenu) Minecraft.getInstance().player.containerMenu).getAxolotl();
        assertNotSame(axolotl, copy);
        assertSame(Minecraft.getInstance().level.getEntity(axolotl.getId()), copy);
        host.player.getInventory().setItem(9, new ItemStack(Axoguard.IRON_AXOLOTL_ARMOR.get()));
        host.player.getInventory().setItem(10, new ItemStack(Axoguard.AXOLOTL_TREAT.get()));
        // Menu slots 4 and 5 are the ones over inventory slots 9 and 10; the treat cannot be
        // moved, so its shift-click returns empty.
        assertTrue(menu.quickMoveStack(host.player, 5).isEmpty());
        menu.quickMoveStack(host.player, 4);
        assertTrue(axolotl.getItemBySlot(EquipmentSlot.BODY).is(Axoguard.IRON_AXOLOTL_ARMOR.get()));
        assertTrue(host.player.getInventory().getItem(9).isEmpty());
        assertEquals(6.0, axolotl.getAttributeValue(Attributes.ARMOR));
        // Shift-clicking slot 0 takes the armour off, and the armour value falls from 6 to 0.
        menu.quickMoveStack(host.player, 0);
        assertEquals(0.0, axolotl.getAttributeValue(Attributes.ARMOR));
    }

    private static void press(AxolotlOrder order) {
        ((Button) Minecraft.getInstance().screen.renderables().get(AxolotlOrder.MENU_ORDERS.indexOf(order))).onPress();
    }

    @Test
    void buttonsGiveOrdersThatTicksCarryOut() {
        Host host = new Host();
        host.fill(Blocks.STONE, -25, -2, -5, 25, -2, 5);
        // Stone at y = -2 and a 9 × 9 pool from y -1 to 1; the axolotl starts at x = 6, outside
        // the pool.
        host.fill(Blocks.WATER, -4, -1, -4, 4, 1, 4);
        Axolotl axolotl = host.owned(6, 0);
        host.tick(1);
        host.click(axolotl);
        Axolotl copy = (Axolotl) Minecraft.getInstance().level.getEntity(axolotl.getId());
        press(AxolotlOrder.STAY);
        assertEquals(AxolotlOrder.STAY, AxoguardData.get(axolotl, ORDER));
        // The order reaches the client copy as soon as the button is pressed.
        assertEquals(AxolotlOrder.STAY, AxoguardData.get(copy, ORDER));
        host.tick(3);
        assertTrue(axolotl.getBrain().getMemory(MemoryModuleType.WALK_TARGET).isEmpty());
        press(AxolotlOrder.STAY);
        // Pressing STAY a second time switches the order to NONE.
        assertEquals(AxolotlOrder.NONE, AxoguardData.get(axolotl, ORDER));
        assertEquals(AxolotlOrder.NONE, AxoguardData.get(copy, ORDER));
        press(AxolotlOrder.FOLLOW);
        host.tick(1);
        // FOLLOW gives the axolotl a walk target that tracks the player.
        assertSame(host.player, ((EntityTracker) axolotl.getBrain().getMemory(MemoryModuleType.WALK_TARGET).orElseThrow().getTarget()).getEntity());
        host.player.setPos(0.5, -1, 0.5);
        axolotl.setPos(20, -1, 0);
        for (int i = 0; i < 40 && axolotl.distanceToSqr(host.player) > 12 * 12; i++) host.tick(1);
        // The loop stops in the first tick the axolotl is within 12 blocks, and by then it is
        // already under 5 blocks away and in water.
        assertTrue(axolotl.distanceToSqr(host.player) < 5 * 5 && axolotl.isInWater());
        press(AxolotlOrder.ATTACK);
        Zombie zombie = host.spawn(EntityTypes.ZOMBIE, 3, -1, 0);
        zombie.hurtServer(host.level, host.level.damageSources().mobAttack(host.player), 1);
        // With ATTACK, a zombie the owner hurts becomes the attack target at once, with no tick
        // needed.
        assertSame(zombie, axolotl.getBrain().getMemory(MemoryModuleType.ATTACK_TARGET).orElseThrow());
        press(AxolotlOrder.STAY);
        host.tick(1);
        // STAY clears the attack target after one tick.
        assertTrue(axolotl.getBrain().getMemory(MemoryModuleType.ATTACK_TARGET).isEmpty());
        press(AxolotlOrder.HEAL);
        host.player.setHealth(10);
        host.tick(1);
        assertTrue(host.player.hasEffect(MobEffects.REGENERATION));
        host.player.getActiveEffectsMap().clear();
        host.tick(20);
        // With HEAL, regeneration comes after one tick; once it is cleared, none is given again
        // within the next 20 ticks.
        assertFalse(host.player.hasEffect(MobEffects.REGENERATION));
    }
}
