// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.FluidState;

public record BlockState(String name, boolean solid, FluidState fluidState) {
	/**
	 * All three arguments are ignored here, unlike Minecraft, which checks the shape of that face.
	 */
	public boolean isFaceSturdy(Level level, BlockPos pos, Direction direction) { return solid; }
	public FluidState getFluidState() { return fluidState; }
}
