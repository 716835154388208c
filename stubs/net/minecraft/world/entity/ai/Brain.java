// Stand-in for Minecraft's Brain.
package net.minecraft.world.entity.ai;

import java.util.*;

import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain<E> {
	private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();
	/**
	 * This stub accepts any memory type, while the game's brain throws for a type it was not built
	 * with.
	 */
	public <U> Optional<U> getMemory(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }
	public <U> void setMemory(MemoryModuleType<U> type, U value) { memories.put(type, value); }
	public void eraseMemory(MemoryModuleType<?> type) { memories.remove(type); }
}
