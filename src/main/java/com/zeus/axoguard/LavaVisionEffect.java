package com.zeus.axoguard;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * The beneficial Lava Vision effect.
 */
public class LavaVisionEffect extends MobEffect {

    // A warm orange.
    private static final int COLOR = 0xFF8C1A;

    public LavaVisionEffect() {
        super(MobEffectCategory.BENEFICIAL, COLOR);
    }
}
