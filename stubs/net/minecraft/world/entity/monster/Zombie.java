// Stand-in for Minecraft's Zombie.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Zombie extends Mob implements Enemy {
	public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level); }
}
