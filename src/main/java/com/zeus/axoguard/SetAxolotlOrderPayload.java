/*
 * Carries a client's request to change an axolotl's standing order to the server, which applies it
 * only when the sender passes the menu check for that axolotl. The codec encodes the entity id as
 * a var-int followed by the order, and the handler resolves that id in the sender's level, toggles
 * the stored order and then halts the axolotl's current movement.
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

/** Client → server: set an order on an Axoguard by its entity id. */
public record SetAxolotlOrderPayload(int axolotlId, AxolotlOrder order) implements CustomPacketPayload {

    public static final Type<SetAxolotlOrderPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("axoguard", "set_axolotl_order"));

    /**
     * Decoding reads the id and then the order in the same sequence as encoding, and rebuilds the
     * record through its canonical constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SetAxolotlOrderPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, SetAxolotlOrderPayload::axolotlId,
                    AxolotlOrder.STREAM_CODEC, SetAxolotlOrderPayload::order,
                    SetAxolotlOrderPayload::new);

    @Override
    public Type<SetAxolotlOrderPayload> type() {
        return TYPE;
    }

    public static void handleOnServer(SetAxolotlOrderPayload payload, CustomPayloadEvent.Context context) {
        ServerPlayer player = context.getSender();
        // An unknown id, a non-axolotl entity or a failed menu check makes the packet a silent
        // no-op.
        if (player.level().getEntity(payload.axolotlId()) instanceof Axolotl axolotl
                && AxolotlCompanion.canUseMenu(axolotl, player)) {
            // Clicking the already-active order toggles it off (back to NONE).
            AxolotlOrder current = AxoguardData.get(axolotl, AxoguardAttachments.ORDER);
            // Sending the order already stored yields NONE; any other order replaces it.
            AxolotlOrder next = payload.order() == current ? AxolotlOrder.NONE : payload.order();
            AxoguardData.set(axolotl, AxoguardAttachments.ORDER, next);
            // Runs after every accepted change, including a toggle back to NONE.
            AxolotlOrderBehavior.stopMoving(axolotl);
        }
    }
}
