/*
 * Tests the ritual that summons a green axolotl and how the green axolotl behaves. offer drops 64
 * axolotl treats and 64 experience treats from the player as the offering, and greens lists green
 * axolotls within 9 blocks of the player. The first test needs owned axolotls of the named
 * variants nearby, allows one green per player, and lets a new ritual run once the green has died.
 * The second covers saddling at level 10, riding, the menu, breathing and refusals.
 */
package com.zeus.axoguard;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.animal.axolotl.Axolotl.Variant;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class RitualGreenTest {
    private static void offer(Host host) {
        host.player.drop(new ItemStack(Axoguard.AXOLOTL_TREAT.get(), 64), true);
        host.player.drop(new ItemStack(Axoguard.EXPERIENCE_TREAT.get(), 64), true);
    }

    private static List<GreenAxolotl> greens(Host host) {
        return host.level.getEntitiesOfClass(GreenAxolotl.class, host.player.getBoundingBox().inflate(9), g -> true);
    }

    @Test
    void ritualSummonsOneGreenAxolotlPerPlayer() {
        Host host = new Host();
        host.fill(Blocks.STONE, -8, -1, -8, 8, -1, 8);
        // Water covers x 2..8 and z -3..3 at y = 0; the player is then moved to (3, 0, 0) inside
        // it.
        host.fill(Blocks.WATER, 2, 0, -3, 8, 0, 3);
        // kept is dropped before the player moves, outside the pool, and is never used by the
        // ritual.
        ItemEntity kept = host.player.drop(new ItemStack(Axoguard.AXOLOTL_TREAT.get(), 1), true);
        host.player.setPos(3, 0, 0);
        offer(host);
        host.owned(-2, 1).setVariant(Variant.LUCY);
        host.owned(-2, 2).setVariant(Variant.WILD);
        host.tick(20);
        // With only Lucy and Wild present, the message lists the variants still missing, Gold and
        // Cyan.
        assertEquals("The ritual needs your axolotls nearby, missing: Gold, Cyan", host.lastMessage());
        host.owned(-2, 3).setVariant(Variant.GOLD);
        host.owned(-2, 4).setVariant(Variant.CYAN);
        host.tick(20);
        GreenAxolotl green = greens(host).getFirst();
        assertTrue(green.isInWater() && AxolotlCompanion.isOwnedBy(green, host.player));
        assertEquals(AxolotlOrder.FOLLOW, AxoguardData.get(green, AxoguardAttachments.ORDER));
        // Once the green has been summoned, kept is the only item within 9 blocks of it, so the
        // offering was used up.
        assertEquals(List.of(kept), host.level.getEntitiesOfClass(ItemEntity.class, green.getBoundingBox().inflate(9), e -> true));
        offer(host);
        host.tick(20);
        host.server.getDataStorage().save();
        host.player.overlayMessages.clear();
        host.tick(20);
        // A second offering is refused after the data storage is saved; clearing the messages
        // first shows this refusal comes after the save.
        assertEquals("You already have a green axolotl", host.lastMessage());
        assertFalse(kept.isRemoved());
        // After the green dies, the refused offering left lying there summons a new green.
        green.hurtServer(host.level, host.level.damageSources().mobAttack(host.player), 100);
        host.tick(20);
        assertNotSame(green, greens(host).getFirst());
    }

    @Test
    void greenAxolotlIsSaddledAndRiddenNeverBredNorCarried() {
        Host host = new Host();
        host.fill(Blocks.STONE, -8, -1, -8, 8, -1, 8);
        host.fill(Blocks.WATER, -8, 0, -8, 8, 3, 0);
        GreenAxolotl green = host.spawn(Axoguard.GREEN_AXOLOTL.get(), 2, 1, -4);
        AxoguardData.set(green, AxoguardAttachments.OWNER, host.player.getUUID());
        ItemStack saddle = host.hold(Axoguard.GREEN_AXOLOTL_SADDLE.get(), 1);
        host.click(green);
        // Saddling is refused below level 10, and 300 experience from NEW reaches that level,
        // after which the saddle is used.
        assertEquals("The green axolotl must reach level 10 to be saddled", host.lastMessage());
        AxoguardData.set(green, AxoguardAttachments.STATS, AxolotlStats.NEW.withExperienceAdded(300));
        host.click(green);
        assertTrue(green.isSaddled() && saddle.isEmpty());
        host.player.setShiftKeyDown(true);
        // A shift-click opens the menu, and a plain click mounts the player.
        host.click(green);
        assertInstanceOf(AxolotlMenu.class, host.player.containerMenu);
        host.player.setShiftKeyDown(false);
        host.click(green);
        assertSame(green, host.player.getVehicle());
        host.player.zza = 1;
        host.player.setJumping(true);
        host.tick(1);
        // One tick with forward and jump moves the green up and toward +z, and the rider sits on
        // top of its box at the same z.
        assertTrue(green.getY() > 1 && green.getZ() > -4);
        assertEquals(green.getBoundingBox().maxY(), host.player.getY());
        assertEquals(green.getZ(), host.player.getZ());
        host.player.zza = 0;
        host.player.setJumping(false);
        host.tick(400);
        host.player.containerMenu = null;
        Minecraft.getInstance().setScreen(null);
        host.player.client.pressInventoryKey();
        assertInstanceOf(AxolotlScreen.class, Minecraft.getInstance().screen);
        // While riding, the inventory key opens the green's screen, but only while the player owns
        // it.
        assertSame(green, ((AxolotlMenu) host.player.containerMenu).getAxolotl());
        host.player.containerMenu = null;
        AxoguardData.set(green, AxoguardAttachments.OWNER, UUID.randomUUID());
        host.player.client.pressInventoryKey();
        assertNull(host.player.containerMenu);
        AxoguardData.set(green, AxoguardAttachments.OWNER, host.player.getUUID());
        // A rider in water keeps its air at 299 or more.
        assertTrue(host.player.isInWater() && host.player.getAirSupply() >= 299);
        // z = 4 is outside the water, which ends at z = 0, so the jump and full air are checked on
        // land.
        green.setPos(2, 0, 4);
        host.player.setJumping(true);
        host.tick(2);
        assertTrue(green.getDeltaMovement().y > 0);
        assertEquals(300, green.getAirSupply());
        host.hold(Items.TROPICAL_FISH_BUCKET, 1);
        host.click(green);
        // A tropical fish bucket does not make the green fall in love.
        assertFalse(green.isInLove());
        // Sending the carry payload straight to the server is refused as too big, as through the
        // screen.
        AxoguardNetwork.sendToServer(new CarryAxolotlPayload(green.getId()));
        assertEquals("This axolotl is too big to carry", host.lastMessage());
    }
}
