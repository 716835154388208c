/*
 * Server-to-client update of one AxoguardData value for one entity. The wire format is the entity
 * id, the key's name, a presence flag, then the value encoded by the key's own codec when present.
 * Reading follows the same order. It throws when the name matches no key or matches a key that is
 * not synced. On the client, the decoded payload is handed to AxoguardClientNetwork.receiveData.
 */
package com.zeus.axoguard;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraftforge.event.network.CustomPayloadEvent;

import org.jspecify.annotations.Nullable;

public record DataSyncPayload(int entityId, AxoguardData.Key<?> key, @Nullable Object value) implements CustomPacketPayload {
    public static final Type<DataSyncPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("axoguard", "data_sync"));
    public static final StreamCodec<RegistryFriendlyByteBuf, DataSyncPayload> STREAM_CODEC =
        StreamCodec.of(DataSyncPayload::write, DataSyncPayload::read);

    private static void write(RegistryFriendlyByteBuf buffer, DataSyncPayload payload) {
        buffer.writeVarInt(payload.entityId());
        buffer.writeUtf(payload.key().name());
        // The flag lets a null value be sent without invoking the key's codec.
        buffer.writeBoolean(payload.value() != null);
        if (payload.value() != null) {
            ((StreamCodec) payload.key().streamCodec()).encode(buffer, payload.value());
        }
    }

    private static DataSyncPayload read(RegistryFriendlyByteBuf buffer) {
        int entityId = buffer.readVarInt();
        AxoguardData.Key<?> key = AxoguardData.keyNamed(buffer.readUtf());
        // An unknown or unsynced key name aborts decoding with an exception instead of producing a
        // payload.
        if (key == null || !key.isSynced()) {
            throw new IllegalStateException("Unknown Axoguard data");
        }
        Object value = buffer.readBoolean() ? key.streamCodec().decode(buffer) : null;
        return new DataSyncPayload(entityId, key, value);
    }

    @Override
    public Type<DataSyncPayload> type() {
        return TYPE;
    }

    public static void handleOnClient(DataSyncPayload payload, CustomPayloadEvent.Context context) {
        AxoguardClientNetwork.receiveData(payload);
    }
}
