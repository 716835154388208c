package com.zeus.axoguard;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

// The client's half of AxoguardNetwork: puts synced values on the client's copy of the entity.
public class AxoguardClientNetwork {
    public static void receiveData(DataSyncPayload payload) {
        Entity entity = Minecraft.getInstance().level != null ? Minecraft.getInstance().level.getEntity(payload.entityId()) : null;
        if (entity != null) {
            AxoguardData.receive(entity, payload.key(), payload.value());
        }
    }
}
