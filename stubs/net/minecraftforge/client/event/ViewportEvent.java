// Stand-in for Forge's ViewportEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.world.level.material.FogType;

public abstract class ViewportEvent {
	public static class RenderFog extends ViewportEvent {
		private final FogType type;
		private final Camera camera;
		private final FogData data;

		public RenderFog(FogType type, Camera camera, FogData data) {
			this.type = type;
			this.camera = camera;
			this.data = data;
		}

		public FogType getType() { return type; }
		public Camera getCamera() { return camera; }
		public FogData getData() { return data; }
		public void setNearPlaneDistance(float distance) { data.environmentalStart = distance; }
		public void setFarPlaneDistance(float distance) { data.environmentalEnd = distance; }
	}
}
