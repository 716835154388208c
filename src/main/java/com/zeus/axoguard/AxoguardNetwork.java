/*
 * Defines one network channel with three client-to-server payloads and one server-to-client
 * payload that carries a single synced value for an entity. Server code calls sendData when a
 * value changes. The event handlers below resend every synced value of an entity when a player
 * first needs it: on starting to track another entity, and for the player's own values on login,
 * respawn and dimension change.
 */
package com.zeus.axoguard;

import java.util.Map;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.Channel;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.PacketDistributor;

import org.jspecify.annotations.Nullable;

@Mod.EventBusSubscriber(modid = "axoguard")
public class AxoguardNetwork {
    /**
     * Protocol version of the channel, which Forge compares between client and server when they
     * connect.
     */
    private static final int VERSION = 3;
    /**
     * Payloads added after serverbound() are sent by the client and handled on the server. The one
     * added after clientbound() goes the other way and is handled on the client.
     */
    public static final Channel<CustomPacketPayload> CHANNEL =
            ChannelBuilder.named(Identifier.fromNamespaceAndPath("axoguard", "main"))
                    .networkProtocolVersion(VERSION)
                    .payloadChannel()
                    .play()
                    .serverbound()
                    .addMain(SpendPointPayload.TYPE, SpendPointPayload.STREAM_CODEC, SpendPointPayload::handleOnServer)
                    .addMain(SetAxolotlOrderPayload.TYPE, SetAxolotlOrderPayload.STREAM_CODEC, SetAxolotlOrderPayload::handleOnServer)
                    .addMain(CarryAxolotlPayload.TYPE, CarryAxolotlPayload.STREAM_CODEC, CarryAxolotlPayload::handleOnServer)
                    .clientbound()
                    .addMain(DataSyncPayload.TYPE, DataSyncPayload.STREAM_CODEC, DataSyncPayload::handleOnClient)
                    .build();

    /**
     * Empty on purpose: calling it loads the class, which runs the static initializer that builds
     * CHANNEL.
     */
    public static void init() {
    }

    /**
     * Client side: routes a payload to the connected server, where its registered handleOnServer
     * runs.
     */
    public static void sendToServer(CustomPacketPayload payload) {
        CHANNEL.send(payload, PacketDistributor.SERVER.noArg());
    }

    // Sends one synced value to everyone tracking the entity, and to the entity itself if it is a player
    public static void sendData(Entity entity, AxoguardData.Key<?> key, @Nullable Object value) {
        CHANNEL.send(
                new DataSyncPayload(entity.getId(), key, value),
                PacketDistributor.TRACKING_ENTITY_AND_SELF.with(entity)
        );
    }

    /**
     * Sends one packet per synced value rather than one batch; an entity with no synced values
     * sends nothing.
     */
    private static void sendAllData(ServerPlayer playerToSend, Entity entityToSync) {
        for (Map.Entry<AxoguardData.Key<?>, Object> entry : AxoguardData.syncedValues(entityToSync).entrySet()) {
            CHANNEL.send(
                    new DataSyncPayload(entityToSync.getId(), entry.getKey(), entry.getValue()),
                    PacketDistributor.PLAYER.with(playerToSend)
            );
        }
    }

    /**
     * A player that begins tracking an entity gets all of its values, so it sees state that was
     * set before the entity came into range.
     */
    @SubscribeEvent
    static void onStartTracking(PlayerEvent.StartTracking event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            sendAllData(player, event.getTarget());
        }
    }

    /**
     * On login, respawn and dimension change the client gets a new player entity, so the player's
     * own values are pushed to it again.
     */
    @SubscribeEvent
    static void onLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            sendAllData(player, player);
        }
    }

    @SubscribeEvent
    static void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            sendAllData(player, player);
        }
    }

    @SubscribeEvent
    static void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            sendAllData(player, player);
        }
    }
}
