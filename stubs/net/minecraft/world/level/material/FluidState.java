// Stand-in for Minecraft's FluidState.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(Fluid fluid) {
	public boolean is(TagKey<Fluid> tag) { return tag.equals(fluid.tag()); }
	public boolean isEmpty() { return fluid == Fluid.EMPTY; }
}
