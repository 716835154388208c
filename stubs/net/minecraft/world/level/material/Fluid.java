// Stand-in for Minecraft's Fluid.
package net.minecraft.world.level.material;

import net.minecraft.tags.*;

public record Fluid(TagKey<Fluid> tag) {
	public static final Fluid EMPTY = new Fluid(null);
	public static final Fluid WATER = new Fluid(FluidTags.WATER);
	public static final Fluid LAVA = new Fluid(FluidTags.LAVA);
}
