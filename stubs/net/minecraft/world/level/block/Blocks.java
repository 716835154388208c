// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public final class Blocks {
	public static final BlockState AIR = new BlockState("air", false, new FluidState(Fluid.EMPTY));
	public static final BlockState STONE = new BlockState("stone", true, new FluidState(Fluid.EMPTY));
	public static final BlockState WATER = new BlockState("water", false, new FluidState(Fluid.WATER));
	public static final BlockState LAVA = new BlockState("lava", false, new FluidState(Fluid.LAVA));

	private Blocks() {
	}
}
