// Stand-in for Minecraft's EntityRenderers.
package net.minecraft.client.renderer.entity;

import java.util.*;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.animal.axolotl.AdultAxolotlModel;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.EquipmentLayerRenderer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.bus.EventBus;

public final class EntityRenderers {
	private static final Map<EntityType<?>, EntityRenderer<?, ?>> RENDERERS = new HashMap<>();
	private static final Map<PlayerModelType, AvatarRenderer<AbstractClientPlayer>> PLAYER_RENDERERS = new EnumMap<>(PlayerModelType.class);

	public static void bootstrap() {
		Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();
		layers.put(ModelLayers.AXOLOTL, AdultAxolotlModel.createBodyLayer());
		layers.put(ModelLayers.AXOLOTL_BABY, AdultAxolotlModel.createBodyLayer());
		layers.put(ModelLayers.PLAYER, PlayerModel.createLayer(false));
		layers.put(ModelLayers.PLAYER_SLIM, PlayerModel.createLayer(true));
		EventBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
		EntityRenderersEvent.RegisterRenderers register = new EntityRenderersEvent.RegisterRenderers(providers);
		// Only the axolotl gets a built-in renderer; any other type needs one from the event,
		// unlike the real game, which registers every vanilla type.
		register.registerEntityRenderer(EntityTypes.AXOLOTL, AxolotlRenderer::new);
		EventBus.post(register);
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(new EntityModelSet(layers), new EquipmentLayerRenderer());
		RENDERERS.clear();
		providers.forEach((type, provider) -> RENDERERS.put(type, provider.create(context)));
		PLAYER_RENDERERS.clear();
		for (PlayerModelType type : PlayerModelType.values()) {
			PLAYER_RENDERERS.put(type, new AvatarRenderer<>(context, type == PlayerModelType.SLIM));
		}
		EventBus.post(new EntityRenderersEvent.AddLayers(PLAYER_RENDERERS, context));
	}

	// Players use the WIDE player renderer; anything else the renderer registered for its type.
	public static EntityRenderer<?, ?> getRenderer(Entity entity) {
		// Every player gets the wide model here; the real game picks by each player's skin model.
		EntityRenderer<?, ?> renderer = entity instanceof Player ? PLAYER_RENDERERS.get(PlayerModelType.WIDE) : RENDERERS.get(entity.getType());
		if (renderer == null) throw new IllegalStateException("No renderer for " + entity.getType());
		return renderer;
	}

	public static AvatarRenderer<AbstractClientPlayer> getPlayerRenderer(PlayerModelType type) { return PLAYER_RENDERERS.get(type); }

	// One render pass at partial tick 1 (the entity's current tick).
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void render(Entity entity, PoseStack poseStack, SubmitNodeCollector collector) {
		EntityRenderer renderer = getRenderer(entity);
		EntityRenderState state = renderer.createRenderState();
		renderer.extractRenderState(entity, state, 1f);
		renderer.submit(state, poseStack, collector);
	}
}
