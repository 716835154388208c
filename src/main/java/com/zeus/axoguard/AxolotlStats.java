package com.zeus.axoguard;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * The experience of a companion axolotl and the points spent on each stat.
 * A level takes 30 experience; a point in health, damage, healing or speed costs 15 experience.
 */
public record AxolotlStats(int experience, int health, int damage, int healing, int speed) {
    /** Amount of experience needed for one level. */
    public static final int EXPERIENCE_PER_LEVEL = 30;
    /** Experience spent on one point. */
    public static final int POINT_COST = 15;
    /** Most points a single stat can take. */
    public static final int MAX_POINTS_PER_STAT = 10;

    public static final double HEALTH_PER_POINT = 2.0;
    public static final double DAMAGE_PER_POINT = 1.0;
    public static final double SPEED_PER_POINT = 0.05;

    private static final int HEAL_BASE_SECONDS = 10;
    private static final int HEAL_SECONDS_PER_POINT = 2;
    private static final int HEAL_BASE_COOLDOWN_SECONDS = 60;
    private static final int HEAL_COOLDOWN_SECONDS_PER_POINT = 4;
    // The floor the healing cooldown never goes below, however many points are spent
    private static final int HEAL_MIN_COOLDOWN_SECONDS = 20;
    private static final int STORM_BASE_COOLDOWN_SECONDS = 40;
    private static final int STORM_COOLDOWN_SECONDS_PER_POINT = 2;

    public static final AxolotlStats NEW = new AxolotlStats(0, 0, 0, 0, 0);

    public static final MapCodec<AxolotlStats> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.INT.fieldOf("experience").forGetter(AxolotlStats::experience),
            Codec.INT.fieldOf("health").forGetter(AxolotlStats::health),
            Codec.INT.fieldOf("damage").forGetter(AxolotlStats::damage),
            Codec.INT.fieldOf("healing").forGetter(AxolotlStats::healing),
            Codec.INT.fieldOf("speed").forGetter(AxolotlStats::speed)
    ).apply(instance, AxolotlStats::new));

    public static final StreamCodec<RegistryFriendlyByteBuf, AxolotlStats> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, AxolotlStats::experience,
            ByteBufCodecs.VAR_INT, AxolotlStats::health,
            ByteBufCodecs.VAR_INT, AxolotlStats::damage,
            ByteBufCodecs.VAR_INT, AxolotlStats::healing,
            ByteBufCodecs.VAR_INT, AxolotlStats::speed,
            AxolotlStats::new
    );

    public int level() {
        return this.experience / EXPERIENCE_PER_LEVEL;
    }

    public int experienceInLevel() {
        return this.experience % EXPERIENCE_PER_LEVEL;
    }

    public int pointsIn(final AxolotlStat stat) {
        return switch (stat) {
            case HEALTH -> this.health;
            case DAMAGE -> this.damage;
            case HEALING -> this.healing;
            case SPEED -> this.speed;
        };
    }

    public boolean canAddPoint(final AxolotlStat stat) {
        return this.experience >= POINT_COST && this.pointsIn(stat) < MAX_POINTS_PER_STAT;
    }

    /** The stats with one more point in the given stat, spending from the banked experience. */
    public AxolotlStats withPointAdded(final AxolotlStat stat) {
        return new AxolotlStats(this.experience - POINT_COST,
                this.health + (stat == AxolotlStat.HEALTH ? 1 : 0),
                this.damage + (stat == AxolotlStat.DAMAGE ? 1 : 0),
                this.healing + (stat == AxolotlStat.HEALING ? 1 : 0),
                this.speed + (stat == AxolotlStat.SPEED ? 1 : 0));
    }

    public AxolotlStats withExperienceAdded(final int amount) {
        return new AxolotlStats(this.experience + amount, this.health, this.damage, this.healing, this.speed);
    }

    public int healDurationSeconds() {
        return HEAL_BASE_SECONDS + HEAL_SECONDS_PER_POINT * this.healing;
    }

    public int healCooldownSeconds() {
        return Math.max(HEAL_MIN_COOLDOWN_SECONDS,
                HEAL_BASE_COOLDOWN_SECONDS - HEAL_COOLDOWN_SECONDS_PER_POINT * this.healing);
    }

    /** Storm cooldown, shortened by points in healing. */
    public int stormCooldownSeconds() {
        return STORM_BASE_COOLDOWN_SECONDS - STORM_COOLDOWN_SECONDS_PER_POINT * this.healing;
    }
}
