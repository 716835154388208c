/*
 * Builds the world that every test file uses: making a Host loads the mod, creates a server with
 * its overworld, and adds one player. Tests then spawn entities, set the main hand, click, run
 * server ticks and read the player's overlay messages through it. Every helper works on the
 * overworld field, even after the player has changed dimension.
 */
package com.zeus.axoguard;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModLoader;

/** The host's part for the tests: the mod loaded as Forge would, a server, and one player on this machine's client. */
final class Host {
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.overworld();
    final ServerPlayer player;

    Host() {
        // Field initializers run before this body, so the server and level exist before the mod
        // loads, and the player is added last.
        ModLoader.load(true);
        player = server.addPlayer(true);
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        // Entities are created with the COMMAND spawn reason and placed before they are added, so
        // they enter the level at their position.
        T entity = type.create(level, EntitySpawnReason.COMMAND);
        entity.setPos(x, y, z);
        level.addFreshEntity(entity);
        return entity;
    }

    /** An axolotl the player owns, following him. */
    Axolotl owned(double x, double z) {
        // Owned axolotls always spawn at y = 0.
        Axolotl axolotl = spawn(EntityTypes.AXOLOTL, x, 0, z);
        AxoguardData.set(axolotl, AxoguardAttachments.OWNER, player.getUUID());
        AxoguardData.set(axolotl, AxoguardAttachments.ORDER, AxolotlOrder.FOLLOW);
        return axolotl;
    }

    ItemStack hold(Item item, int count) {
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        // Tests keep this stack and read its count after clicks to see how many items were used.
        return player.getItemInHand(InteractionHand.MAIN_HAND);
    }

    InteractionResult click(Entity target) {
        return player.interactOn(target, InteractionHand.MAIN_HAND);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    /**
     * All three ranges include both ends, so the bounds -1..3, -2..0, -1..1 set 5 × 3 × 3 = 45
     * blocks.
     */
    void fill(BlockState block, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    level.setBlock(new BlockPos(x, y, z), block);
                }
            }
        }
    }

    String lastMessage() {
        // getLast throws if no overlay message has been shown yet.
        return player.overlayMessages.getLast().getString();
    }
}
