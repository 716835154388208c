/*
 * Checks that the mod's per-entity data reaches the client copy, survives saving and loading, and
 * is sent again on login, respawn and dimension change. Also checks that the render layers draw
 * armour, the saddle and carried axolotls, and that lava vision changes the fog. copy looks an
 * entity up by network id in the client level, so asserts on it read only what was synced. render
 * turns each submitted model into its hex tint, or its equipment layer and asset, followed by its
 * x scale.
 */
package com.zeus.axoguard;

import static com.zeus.axoguard.Axoguard.*;
import static com.zeus.axoguard.AxoguardAttachments.*;
import static com.zeus.axoguard.AxoguardData.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.fog.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.bus.EventBus;

import org.junit.jupiter.api.Test;

class DataRenderFogTest {
    static Entity copy(Entity entity) {
        return Minecraft.getInstance().level.getEntity(entity.getId());
    }

    // Each model drawn: tint (equipment: layer, asset) and scale
    static List<String> render(Entity entity) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        EntityRenderers.render(copy(entity), new PoseStack(), collector);
        return collector.models().stream().map(m -> (m.texture() != null ? Integer.toHexString(m.tint())
                : m.equipmentLayer() + " " + m.equipmentAsset().identifier()) + " " + m.pose().scaleX()).toList();
    }

    static FogData fog(Host host) {
        return FogRenderer.setupFog(new Camera(copy(host.player))).getData();
    }

    @Test
    void dataIsSavedLoadedAndSynced() {
        Host host = new Host();
        Axolotl axolotl = host.owned(2, 2);
        set(axolotl, NEXT_HEAL_TIME, 40L);
        host.tick(1);
        // After one tick ORDER is on the client copy but NEXT_HEAL_TIME is not, so that key stays
        // on the server.
        assertTrue(has(copy(axolotl), ORDER));
        assertFalse(has(copy(axolotl), NEXT_HEAL_TIME));
        set(axolotl, ORDER, AxolotlOrder.STAY);
        // A value set after the tick shows on the copy with no further tick.
        assertEquals(AxolotlOrder.STAY, get(copy(axolotl), ORDER));

        CompoundTag tag = AxolotlCarrying.saveAndRemove(axolotl);
        // The saved tag keeps all three keys, including the server-only one, under ForgeData then
        // axoguard.
        assertEquals(Set.of("owner", "order", "next_heal_time"), tag.getCompoundOrEmpty("ForgeData").getCompoundOrEmpty("axoguard").keySet());
        AxolotlCarrying.respawnAtFeet(host.player, tag);
        Entity loaded = host.level.getEntity(axolotl.getUUID());
        assertEquals(AxolotlOrder.STAY, get(loaded, ORDER));
        assertEquals(40L, get(loaded, NEXT_HEAL_TIME));
        host.tick(1);
        // remove clears the key from the persistent data and from the client copy.
        remove(loaded, ORDER);
        assertFalse(loaded.getPersistentData().getCompoundOrEmpty("axoguard").contains("order"));
        assertFalse(has(copy(loaded), ORDER));

        set(host.player, CARRIED_AXOLOTL, tag);
        // Before each join event the client value is wiped by receiving null, and after the event
        // it equals the tag again, so each event resends it.
        for (Runnable join : List.<Runnable>of(() -> EventBus.post(new PlayerEvent.PlayerLoggedInEvent(host.player)),
                () -> host.server.respawn(host.player), () -> host.player.changeDimension(host.server.getLevel(Level.NETHER)))) {
            receive(copy(host.player), CARRIED_AXOLOTL, null);
            join.run();
            assertEquals(tag, get(copy(host.player), CARRIED_AXOLOTL));
        }
    }

    @Test
    void modLayersDrawArmourSaddleAndCarriedAxolotls() {
        Host host = new Host();
        Axolotl axolotl = host.owned(2, 2);
        axolotl.setItemSlot(EquipmentSlot.BODY, new ItemStack(IRON_AXOLOTL_ARMOR.get()));
        GreenAxolotl green = host.spawn(GREEN_AXOLOTL.get(), 4, 0, 4);
        green.setItemSlot(EquipmentSlot.BODY, new ItemStack(GOLD_AXOLOTL_ARMOR.get()));
        green.setItemSlot(EquipmentSlot.SADDLE, new ItemStack(GREEN_AXOLOTL_SADDLE.get()));
        host.tick(1);
        // A plain axolotl draws with tint ffffffff at scale 1, with armour on the WOLF_BODY layer
        // using the axoguard:iron asset.
        assertEquals(List.of("ffffffff 1.0", "WOLF_BODY axoguard:iron 1.0"), render(axolotl));
        // The green axolotl draws tinted ff9cff70 at scale 2.5, and its armour and saddle use the
        // same scale.
        assertEquals(List.of("ff9cff70 2.5", "WOLF_BODY axoguard:gold 2.5", "HORSE_SADDLE axoguard:green_axolotl_saddle 2.5"), render(green));
        set(host.player, CARRIED_AXOLOTL, AxolotlCarrying.saveAndRemove(axolotl));
        set(host.player, SHOULDER_AXOLOTL, AxolotlCarrying.saveAndRemove(host.owned(1, 1)));
        // The player draws at 1.0, the carried axolotl at 0.75 with its iron armour, and the
        // shoulder axolotl at 0.5.
        assertEquals(List.of("ffffffff 1.0", "ffffffff 0.75", "WOLF_BODY axoguard:iron 0.75", "ffffffff 0.5"), render(host.player));
    }

    @Test
    void lavaVisionOpensTheFogInLava() {
        Host host = new Host();
        host.player.addEffect(new MobEffectInstance(LAVA_VISION.getHolder().orElseThrow(), 100));
        host.tick(1);
        // Outside lava the effect leaves the environmental fog end at the render distance.
        assertEquals(FogRenderer.RENDER_DISTANCE, fog(host).environmentalEnd);
        host.fill(Blocks.LAVA, -1, -1, -1, 1, 2, 1);
        host.tick(1);
        FogData fog = fog(host);
        // Inside lava with the effect, the environmental, sky and cloud fog all end at 96.
        assertEquals(List.of(96f, 96f, 96f), List.of(fog.environmentalEnd, fog.skyEnd, fog.cloudEnd));
        host.player.getActiveEffectsMap().clear();
        host.tick(1);
        // Once the effect is cleared, lava fog closes in to 1.
        assertEquals(1f, fog(host).environmentalEnd);
    }
}
