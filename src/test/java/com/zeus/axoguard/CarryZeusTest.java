/*
 * Tests carrying an owned axolotl in the arms or on the shoulder, the rules that block carrying,
 * and the shoulder timer and powers of axolotls named Zeus. press clicks the axolotl to open its
 * screen and presses the fifth renderable after checking its label. sneak holds shift for one
 * tick, which sets a carried axolotl down. find looks the axolotl up again by UUID, since the
 * entity that was picked up is removed. owned puts the axolotl on a stone floor with a variant and
 * a name.
 */
package com.zeus.axoguard;

import static com.zeus.axoguard.AxoguardAttachments.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class CarryZeusTest {
    /**
     * JUnit makes a new test instance for each test method by default, so each test gets a fresh
     * Host and player.
     */
    final Host host = new Host();
    final ServerPlayer p = host.player;

    void press(Axolotl a, String label) {
        host.click(a);
        // The carry button is renderable 4 on the client screen; for the axolotls named Zeus here
        // its label reads "Shoulder".
        Button carry = (Button) Minecraft.getInstance().screen.renderables().get(4);
        assertEquals(label, carry.getMessage().getString());
        carry.onPress();
    }

    Axolotl find(Axolotl a) {
        return assertInstanceOf(Axolotl.class, p.level().getEntity(a.getUUID()));
    }

    void sneak() {
        p.setShiftKeyDown(true);
        host.tick(1);
        p.setShiftKeyDown(false);
    }

    void helmet(boolean on) {
        p.setItemSlot(EquipmentSlot.HEAD, on ? new ItemStack(Items.IRON_HELMET) : ItemStack.EMPTY);
    }

    Axolotl owned(Axolotl.Variant variant, String name) {
        // A stone layer at y = -1 across x and z -9..9 keeps the axolotl on dry ground.
        host.fill(Blocks.STONE, -9, -1, -9, 9, -1, 9);
        Axolotl a = host.owned(1, 0);
        a.setVariant(variant);
        a.setCustomName(Component.literal(name));
        host.tick(1);
        return a;
    }

    @Test
    void carryButtonThenSneak() {
        Axolotl a = owned(Axolotl.Variant.CYAN, "Bob");
        // Every value set here must survive being picked up and set down: order, stats, the spent
        // point, the bubble, persistence, name, variant, and the armour's damage of 7, which the
        // click below puts on.
        AxoguardData.set(a, ORDER, AxolotlOrder.STAY);
        AxoguardData.set(a, STATS, new AxolotlStats(40, 1, 0, 2, 0));
        // After the round trip the checked results are experience 25 and max health 18.
        AxolotlLeveling.spendPoint(a, AxolotlStat.HEALTH);
        AxoguardData.set(a, WATER_BUBBLE, new ItemStack(Axoguard.WATER_BUBBLE.get()));
        a.setPersistenceRequired();
        host.hold(Axoguard.IRON_AXOLOTL_ARMOR.get(), 1).setDamageValue(7);
        host.click(a);
        press(a, "Carry");
        assertTrue(a.isRemoved());
        assertTrue(AxoguardData.has(Minecraft.getInstance().player, CARRIED_AXOLOTL));
        sneak();
        a = find(a);
        // The axolotl is set down exactly at the player's position, at distance 0.
        assertEquals(0, a.distanceToSqr(p));
        assertTrue(AxolotlCompanion.isOwnedBy(a, p));
        assertEquals(AxolotlOrder.STAY, AxoguardData.get(a, ORDER));
        assertEquals(25, AxoguardData.get(a, STATS).experience());
        assertEquals(18.0, a.getMaxHealth());
        assertEquals(7, a.getItemBySlot(EquipmentSlot.BODY).getDamageValue());
        assertTrue(AxolotlWaterBreathing.canBreatheOutOfWater(a));
        assertEquals(Axolotl.Variant.CYAN, a.getVariant());
        assertEquals("Bob", a.getCustomName().getString());
        assertTrue(a.isPersistenceRequired());
        a.hurtServer(host.level, host.level.damageSources().mobAttack(p), 100);
        // Killing it drops exactly one iron axolotl armour near the player, so the armour came
        // back with the axolotl and was not copied.
        assertEquals(1, host.level.getEntitiesOfClass(ItemEntity.class, p.getBoundingBox().inflate(2), i -> i.getItem().is(Axoguard.IRON_AXOLOTL_ARMOR.get())).size());
    }

    @Test
    void carryRules() {
        Axolotl a = owned(Axolotl.Variant.LUCY, "Ann");
        helmet(true);
        // With a helmet on, carrying is refused with a message that mentions the helmet.
        press(a, "Carry");
        assertTrue(host.lastMessage().contains("helmet"));
        helmet(false);
        press(a, "Carry");
        // Putting the helmet on while carrying sets the axolotl down after a tick, so find gets it
        // back in the world.
        helmet(true);
        host.tick(1);
        a = find(a);
        helmet(false);
        press(a, "Carry");
        // When the carrying player is killed, the axolotl is back in the world before the respawn.
        p.hurtServer(host.level, host.level.damageSources().mobAttack(a), 100);
        a = find(a);
        host.server.respawn(p);
        GreenAxolotl g = host.spawn(Axoguard.GREEN_AXOLOTL.get(), 1, 0, 1);
        AxoguardData.set(g, OWNER, p.getUUID());
        host.tick(1);
        press(g, "Carry");
        assertTrue(host.lastMessage().contains("too big"));
        // A water bucket does not take up an owned axolotl, but it still buckets a wild one into
        // an axolotl bucket.
        host.hold(Items.WATER_BUCKET, 1);
        host.click(a);
        assertFalse(a.isRemoved());
        Axolotl wild = host.spawn(EntityTypes.AXOLOTL, 1, 0, -1);
        host.click(wild);
        assertTrue(wild.isRemoved());
        assertTrue(p.getInventory().getSelectedItem().is(Items.AXOLOTL_BUCKET));
    }

    @Test
    void zeusShoulder() {
        Axolotl z = owned(Axolotl.Variant.BLUE, "Zeus");
        press(z, "Shoulder");
        // 2000 ticks later the axolotl is still on the shoulder.
        host.tick(2000);
        assertTrue(AxoguardData.has(p, SHOULDER_AXOLOTL));
        sneak();
        z = find(z);
        // The axolotl that was set down is removed when the player changes dimension, and the next
        // sneak sets it down in the Nether, so it went along with the player.
        p.changeDimension(host.server.getLevel(Level.NETHER));
        assertTrue(z.isRemoved());
        sneak();
        z = find(z);
        // Ticking to one tick before NEXT_SHOULDER_CHANGE leaves the shoulder empty; within 20
        // more ticks the axolotl is back up, so that game time sets when it returns.
        host.tick((int) (AxoguardData.get(p, NEXT_SHOULDER_CHANGE) - p.level().getGameTime()) - 1);
        assertFalse(AxoguardData.has(p, SHOULDER_AXOLOTL));
        host.tick(20);
        assertTrue(AxoguardData.has(p, SHOULDER_AXOLOTL));
        // Its air stays above 290 while on the shoulder.
        assertTrue(z.getAirSupply() > 290);
    }

    @Test
    void zeusPowers() {
        Axolotl z = owned(Axolotl.Variant.GOLD, "Zeus");
        AxoguardData.set(z, ORDER, AxolotlOrder.HEAL);
        p.setHealth(15);
        host.tick(1);
        // With HEAL ordered and the owner at 15 health, one tick sets the next heal time 600 ticks
        // ahead.
        assertEquals(600, AxoguardData.get(z, NEXT_HEAL_TIME) - host.level.getGameTime());
        p.getActiveEffectsMap().clear();
        press(z, "Shoulder");
        host.tick(10);
        // On the shoulder it gives regeneration within 10 ticks, even though the heal time just
        // checked was 600 ticks away.
        assertTrue(p.hasEffect(MobEffects.REGENERATION));
        Mob[] zombies = new Mob[7];
        // Zombie 0 stands at z = 12 and zombies 1..6 at z = 7 down to 2.
        for (int i = 0; i < 7; i++) zombies[i] = host.spawn(EntityTypes.ZOMBIE, 0, 0, i == 0 ? 12 : 8 - i);
        p.setHealth(5);
        host.tick(10);
        for (int i = 0; i < 7; i++) {
            // With the owner at 5 health, only zombies 2..6, at z 6 down to 2, are hurt and set on
            // fire, so the reach lies between 6 and 7 blocks.
            assertEquals(i > 1, zombies[i].getHealth() < 20);
            assertEquals(i > 1, zombies[i].isOnFire());
        }
        // Five lightning bolts, one for each zombie struck, and a storm cooldown is then set in
        // the future.
        assertEquals(5, host.level.entities().stream().filter(LightningBolt.class::isInstance).count());
        assertTrue(AxoguardData.get(p, NEXT_STORM_TIME) > host.level.getGameTime());
    }
}
