// Stand-in for Forge's EntityRenderersEvent.
package net.minecraftforge.client.event;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;

public abstract class EntityRenderersEvent {
	public static class RegisterLayerDefinitions extends EntityRenderersEvent {
		private final Map<ModelLayerLocation, LayerDefinition> layers;
		public RegisterLayerDefinitions(Map<ModelLayerLocation, LayerDefinition> layers) { this.layers = layers; }

		public void registerLayerDefinition(ModelLayerLocation location, Supplier<LayerDefinition> supplier) {
			// Builds the layer at once here; Forge stores the supplier and calls it later.
			layers.put(location, supplier.get());
		}
	}

	public static class RegisterRenderers extends EntityRenderersEvent {
		private final Map<EntityType<?>, EntityRendererProvider<?>> providers;
		public RegisterRenderers(Map<EntityType<?>, EntityRendererProvider<?>> providers) { this.providers = providers; }

		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
			providers.put(type, provider);
		}
	}

	public static class AddLayers extends EntityRenderersEvent {
		private final Map<PlayerModelType, AvatarRenderer<AbstractClientPlayer>> players;
		private final EntityRendererProvider.Context context;

		public AddLayers(Map<PlayerModelType, AvatarRenderer<AbstractClientPlayer>> players, EntityRendererProvider.Context context) {
			this.players = players;
			this.context = context;
		}

		public Set<PlayerModelType> getModelTypes() { return players.keySet(); }
		public EntityRenderer<? extends Player, ?> getPlayerRenderer(PlayerModelType type) { return players.get(type); }
		public EntityRendererProvider.Context getContext() { return context; }
	}
}
