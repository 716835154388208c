/*
 * Checks what loading the mod registers: 13 items under the axoguard namespace, the green
 * axolotl's 30 health and 4 attack, two lava vision potions of 3600 and 9600 ticks built on the
 * lava vision effect, the menu under axoguard:axolotl, and entries in the creative tabs.
 */
package com.zeus.axoguard;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loaderFillsRegistersAndTabs() {
        new Host();
        // The item count is read after the first Host has loaded the mod; a second Host is then
        // built to spawn the green axolotl.
        assertEquals(13, BuiltInRegistries.ITEM.entries().keySet().stream().filter(id -> id.getNamespace().equals("axoguard")).count());
        GreenAxolotl green = new Host().spawn(Axoguard.GREEN_AXOLOTL.get(), 0, 0, 0);
        assertEquals(30.0, green.getMaxHealth());
        assertEquals(4.0, green.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertSame(Axoguard.LAVA_VISION.get(), Axoguard.LAVA_VISION_POTION.get().getEffects().getFirst().getEffect().value());
        assertEquals(3600, Axoguard.LAVA_VISION_POTION.get().getEffects().getFirst().getDuration());
        assertEquals(9600, Axoguard.LONG_LAVA_VISION_POTION.get().getEffects().getFirst().getDuration());
        assertSame(Axoguard.AXOLOTL_MENU.get(), BuiltInRegistries.MENU.getValue(Identifier.fromNamespaceAndPath("axoguard", "axolotl")));
        // The mod adds five entries to the ingredients tab and puts the calling conch in the
        // combat tab.
        assertEquals(5, ModLoader.creativeTab(CreativeModeTabs.INGREDIENTS).size());
        assertTrue(ModLoader.creativeTab(CreativeModeTabs.COMBAT).contains(Axoguard.CALLING_CONCH.get()));
        assertEquals("Green Axolotl", green.getDisplayName().getString());
    }
}
