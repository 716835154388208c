// Stand-in for Minecraft's LightningBolt.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
	private boolean visualOnly;
	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }
	public void setVisualOnly(boolean visualOnly) { this.visualOnly = visualOnly; }

	@Override
	public void tick() {
		// Only despawns here, and visualOnly is never read; Minecraft's bolt also strikes entities
		// and lights fire.
		if (tickCount > 20) { discard(); }
	}
}
