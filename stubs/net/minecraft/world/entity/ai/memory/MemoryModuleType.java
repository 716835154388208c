// Stand-in for Minecraft's MemoryModuleType.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.world.entity.LivingEntity;

public record MemoryModuleType<U>(String name) {
	public static final MemoryModuleType<WalkTarget> WALK_TARGET = new MemoryModuleType<>("walk_target");
	public static final MemoryModuleType<LivingEntity> ATTACK_TARGET = new MemoryModuleType<>("attack_target");
}
