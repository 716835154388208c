// Stand-in for the spawn request EntityType.create takes when it loads a saved entity.
package net.minecraft.world.entity;

public record EntitySpawnRequest(EntitySpawnReason reason, boolean shouldOffsetY) {
}
