// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

import org.jspecify.annotations.Nullable;

public abstract class Level {
	public static final ResourceKey<Registry<Level>> DIMENSION = ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("dimension"));
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(DIMENSION, Identifier.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(DIMENSION, Identifier.withDefaultNamespace("the_nether"));
	private final List<Entity> entities = new ArrayList<>();
	private Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final boolean clientSide;
	private final RegistryAccess registryAccess = new RegistryAccess();
	private final DamageSources damageSources = new DamageSources();
	protected long gameTime;
	protected Level(boolean clientSide) { this.clientSide = clientSide; }
	public boolean isClientSide() { return clientSide; }
	public long getGameTime() { return gameTime; }
	public RegistryAccess registryAccess() { return registryAccess; }
	public DamageSources damageSources() { return damageSources; }

	/** Every entity in the level, removed ones included until the next tick clears them. */
	public List<Entity> entities() { return entities; }

	/**
	 * Always accepts here; Minecraft's server level can refuse, such as for a duplicate UUID.
	 */
	public boolean addFreshEntity(Entity entity) {
		entity.setLevel(this);
		entities.add(entity);
		return true;
	}

	public void removeEntity(Entity entity) { entities.remove(entity); }

	public @Nullable Entity getEntity(int id) {
		for (Entity entity : entities) {
			if (entity.getId() == id && !entity.isRemoved()) { return entity; }
		}
		return null;
	}

	public @Nullable Entity getEntity(UUID uuid) {
		for (Entity entity : entities) {
			if (entity.getUUID().equals(uuid) && !entity.isRemoved()) { return entity; }
		}
		return null;
	}

	public @Nullable Player getPlayerByUUID(UUID uuid) { return getEntity(uuid) instanceof Player player ? player : null; }

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
		List<T> found = new ArrayList<>();
		for (Entity entity : List.copyOf(entities)) {
			if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(area) && filter.test(type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	/** A client sees the blocks of the level it plays in. */
	protected void shareBlocks(Level level) { blocks = level.blocks; }
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR); }
	public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
	public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }

	/** True when no solid block overlaps the box. */
	public boolean noCollision(@Nullable Entity entity, AABB box) {
		// Treats each solid block as a full cube and ignores entities; Minecraft tests real block
		// shapes, the world border and colliding entities.
		for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
			BlockPos pos = block.getKey();
			if (block.getValue().solid() && box.intersects(new AABB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Does nothing here; Minecraft plays the sound or sends it to nearby players.
	 */
	public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}
}
