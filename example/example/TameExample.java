// The start: does the host's part (Minecraft with Forge, here the stand-in in stubs/): loads Axoguard as Forge would,
// starts a server with one player, spawns an axolotl and has the player feed it Axolotl Treats until it is tamed.
package example;

import com.zeus.axoguard.Axoguard;
import com.zeus.axoguard.AxoguardAttachments;
import com.zeus.axoguard.AxoguardData;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.fml.ModLoader;

public final class TameExample {
    public static void main(String[] args) {
        // Loading comes first so the treat item and the attachment keys read below are in place
        // before they are used.
        ModLoader.load(false);
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        ServerPlayer player = server.addPlayer(false);
        Axolotl axolotl = EntityTypes.AXOLOTL.create(level, EntitySpawnReason.COMMAND);
        axolotl.setPos(1, 0, 1);
        level.addFreshEntity(axolotl);

        // The sixteen-treat stack bounds the loop below: it ends once the stack is empty, even if
        // the axolotl is still wild.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Axoguard.AXOLOTL_TREAT.get(), 16));
        int clicks = 0;
        // Taming shows only as the OWNER attachment being set; it is checked before every click,
        // so the loop stops right after the click that tames.
        while (!AxoguardData.has(axolotl, AxoguardAttachments.OWNER) && !player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty()) {
            player.interactOn(axolotl, InteractionHand.MAIN_HAND);
            // One server tick follows each click, so the next OWNER check sees the world after a
            // full tick.
            server.tick();
            clicks++;
        }
        System.out.println("Treats used: " + clicks + ", left: " + player.getItemInHand(InteractionHand.MAIN_HAND).getCount());
        if (AxoguardData.has(axolotl, AxoguardAttachments.OWNER)) {
            // Compares the stored owner UUID with this player's; the persistence flag shows
            // whether the tamed axolotl is kept from despawning.
            System.out.println("The axolotl is tamed by its player: " + AxoguardData.get(axolotl, AxoguardAttachments.OWNER).equals(player.getUUID()));
            System.out.println("Order: " + AxoguardData.get(axolotl, AxoguardAttachments.ORDER).getDisplayName().getString()
                    + ", persistent: " + axolotl.isPersistenceRequired());
        } else {
            // Reached when the stack ran out while OWNER was still unset.
            System.out.println("Sixteen treats and still wild: this axolotl is a tough one.");
        }
    }
}
