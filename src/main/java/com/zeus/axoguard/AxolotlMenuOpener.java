/*
 * Handles a player's right-click on an axolotl. When the player's main hand is empty and they own
 * the axolotl (checked through AxolotlCompanion.isOwnedBy), the interaction is marked successful.
 * A saddled GreenAxolotl is then mounted, and any other owned axolotl opens its menu. openMenu
 * builds the menu on the server and sends the axolotl's entity id along with the menu-open packet.
 */
package com.zeus.axoguard;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "axoguard")
public class AxolotlMenuOpener {
    @SubscribeEvent
    static boolean onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        // Only empty-hand, main-hand clicks on an owned axolotl are handled; anything else returns
        // false and leaves the event untouched.
        if (event.getHand() != InteractionHand.MAIN_HAND
                || !event.getItemStack().isEmpty()
                || !(event.getTarget() instanceof Axolotl axolotl)
                || !AxolotlCompanion.isOwnedBy(axolotl, event.getEntity())) {
            return false;
        }
        // The result is set before the ServerPlayer checks, so the client side, where nothing
        // opens or mounts, also reports success.
        event.setCancellationResult(InteractionResult.SUCCESS);

        // Sneaking (secondary use) on a saddled GreenAxolotl skips mounting and falls through to
        // the menu.
        if (axolotl instanceof GreenAxolotl greenAxolotl
                && greenAxolotl.isSaddled()
                && !event.getEntity().isSecondaryUseActive()) {
            // A player does not mount while the axolotl already carries a passenger.
            if (event.getEntity() instanceof ServerPlayer serverPlayer && !greenAxolotl.isVehicle()) {
                serverPlayer.startRiding(greenAxolotl);
            }
        } else {
            if (event.getEntity() instanceof ServerPlayer serverPlayer) {
                openMenu(serverPlayer, axolotl);
            }
        }
        return true;
    }

    public static void openMenu(ServerPlayer player, Axolotl axolotl) {
        player.openMenu(
                new SimpleMenuProvider(
                        (id, inventory, menuPlayer) -> new AxolotlMenu(id, inventory, axolotl), axolotl.getDisplayName()
                ),
                buf -> buf.writeVarInt(axolotl.getId())
        );
    }
}
