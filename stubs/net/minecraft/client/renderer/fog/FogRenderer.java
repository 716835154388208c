// Stand-in for Minecraft's FogRenderer.
package net.minecraft.client.renderer.fog;

import net.minecraft.client.Camera;
import net.minecraft.world.level.material.FogType;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class FogRenderer {
	public static final float RENDER_DISTANCE = 192f;

	// Returns the event after posting it; its getters give the final fog.
	public static ViewportEvent.RenderFog setupFog(Camera camera) {
		FogType type = camera.getFluidInCamera();
		FogData data = new FogData();
		// Only lava gets its own fog here; Minecraft also changes fog for water, powder snow and
		// blindness.
		if (type == FogType.LAVA) {
			data.environmentalStart = 0.25f;
			data.environmentalEnd = 1.0f;
		} else {
			data.environmentalStart = 0f;
			data.environmentalEnd = RENDER_DISTANCE;
		}
		data.skyEnd = data.environmentalEnd;
		data.cloudEnd = data.environmentalEnd;
		ViewportEvent.RenderFog event = new ViewportEvent.RenderFog(type, camera, data);
		EventBus.post(event);
		return event;
	}
}
