package com.zeus.axoguard;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/** The stats a companion axolotl can spend points on. */
public enum AxolotlStat {
	HEALTH,
	DAMAGE,
	/**
	 * How long the regeneration effect lasts and how long it takes to be usable again.
	 */
	HEALING,
	SPEED;

	public static final StreamCodec<ByteBuf, AxolotlStat> STREAM_CODEC = ByteBufCodecs.idMapper(i -> values()[i], AxolotlStat::ordinal);
}
