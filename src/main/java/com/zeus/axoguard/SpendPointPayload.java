/*
 * Carries a client's choice of stat to the server so that one of the axolotl's points is spent on
 * it. The handler resolves the entity id in the sender's level, applies the same menu check as the
 * order packet, and leaves the point bookkeeping to AxolotlLeveling.spendPoint.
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

/** Client → server: spend one of the Axoguard's points on a stat. */
public record SpendPointPayload(int axolotlId, AxolotlStat stat) implements CustomPacketPayload {

    public static final Type<SpendPointPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("axoguard", "spend_point"));

    /**
     * Wire format is a var-int entity id followed by the stat, read back in that order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SpendPointPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, SpendPointPayload::axolotlId,
                    AxolotlStat.STREAM_CODEC, SpendPointPayload::stat,
                    SpendPointPayload::new);

    @Override
    public Type<SpendPointPayload> type() {
        return TYPE;
    }

    public static void handleOnServer(SpendPointPayload payload, CustomPayloadEvent.Context context) {
        ServerPlayer player = context.getSender();
        // Anything that fails this test is dropped without sending a reply.
        if (player.level().getEntity(payload.axolotlId()) instanceof Axolotl axolotl
                && AxolotlCompanion.canUseMenu(axolotl, player)) {
            // Each accepted packet makes exactly one call, so a duplicated packet calls it again.
            AxolotlLeveling.spendPoint(axolotl, payload.stat());
        }
    }
}
