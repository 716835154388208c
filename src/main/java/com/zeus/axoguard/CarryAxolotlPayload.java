/*
 * Client-to-server request to pick up one axolotl, identified only by its entity id. The server
 * handler resolves the id in the sender's current level. It proceeds only if that entity is an
 * axolotl the sender may use the menu of. A Zeus axolotl climbs onto the sender's shoulder; any
 * other axolotl is picked up and carried.
 */
package com.zeus.axoguard;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraftforge.event.network.CustomPayloadEvent;

public record CarryAxolotlPayload(int axolotlId) implements CustomPacketPayload {
    public static final Type<CarryAxolotlPayload> TYPE =
        new Type<>(Identifier.fromNamespaceAndPath("axoguard", "carry_axolotl"));
    /**
     * The single id is written and read as a VarInt, so small ids take fewer bytes.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, CarryAxolotlPayload> STREAM_CODEC =
        StreamCodec.composite(ByteBufCodecs.VAR_INT, CarryAxolotlPayload::axolotlId, CarryAxolotlPayload::new);

    @Override
    public Type<CarryAxolotlPayload> type() {
        return TYPE;
    }

    public static void handleOnServer(CarryAxolotlPayload payload, CustomPayloadEvent.Context context) {
        // Any failing check ends the handler silently: no sender, an id that is not an axolotl in
        // the sender's level, or a player without menu access.
        if (context.getSender() instanceof ServerPlayer player
            && player.level().getEntity(payload.axolotlId()) instanceof Axolotl axolotl
            && AxolotlCompanion.canUseMenu(axolotl, player)) {
            if (AxolotlZeus.isZeus(axolotl)) {
                AxolotlShoulder.climb(player, axolotl, true);
            } else {
                AxolotlCarrying.pickUp(player, axolotl);
            }
        }
    }
}
