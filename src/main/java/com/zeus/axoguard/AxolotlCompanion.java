/*
 * Holds the ownership and menu-reach checks for axolotls.
 */
package com.zeus.axoguard;

import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;

public class AxolotlCompanion {
    // Extra reach beyond the player's entity interaction range for using the menu
    private static final double MENU_RANGE_BUFFER = 4.0;

    public static boolean isOwnedBy(Axolotl axolotl, Player player) {
        // has is checked first, so get is only called when an owner is present.
        return AxoguardData.has(axolotl, AxoguardAttachments.OWNER) && AxoguardData.get(axolotl, AxoguardAttachments.OWNER).equals(player.getUUID());
    }

    public static boolean canUseMenu(Axolotl axolotl, Player player) {
        // Reach is the player's entity interaction range plus 4.
        return axolotl.isAlive()
                && isOwnedBy(axolotl, player)
                && player.isWithinEntityInteractionRange(axolotl, MENU_RANGE_BUFFER);
    }
}
