/*
 * Lists the orders an axolotl can be given. Each order has a lowercase serialized name, which
 * CODEC uses and which also forms the suffix of its translation key. Over the network an order
 * travels as its ordinal.
 */
package com.zeus.axoguard;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.StringRepresentable;

public enum AxolotlOrder implements StringRepresentable {
    FOLLOW("follow"),
    STAY("stay"),
    ATTACK("attack"),
    HEAL("heal"),
    NONE("none");

    public static final Codec<AxolotlOrder> CODEC = StringRepresentable.fromEnum(AxolotlOrder::values);
    /**
     * ATTACK is sent as 2, so inserting a constant before the end shifts the ids of those after
     * it.
     */
    public static final StreamCodec<ByteBuf, AxolotlOrder> STREAM_CODEC = ByteBufCodecs.idMapper(i -> values()[i], Enum::ordinal);
    /**
     * NONE is left out of the orders offered in the menu.
     */
    public static final List<AxolotlOrder> MENU_ORDERS = List.of(FOLLOW, STAY, ATTACK, HEAL);

    private final String name;

    AxolotlOrder(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return name;
    }

    public Component getDisplayName() {
        // HEAL, for example, yields the key axoguard.order.heal.
        return Component.translatable("axoguard.order." + name);
    }
}
