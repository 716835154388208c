// Stand-in for Minecraft's TropicalFish.
package net.minecraft.world.entity.animal.fish;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

/**
 * Extends Mob directly; Minecraft's extends AbstractSchoolingFish.
 */
public class TropicalFish extends Mob {
	public TropicalFish(EntityType<? extends TropicalFish> type, Level level) { super(type, level); }
}
