// Stand-in for Minecraft's AvatarRenderer.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

public class AvatarRenderer<T extends Player> extends LivingEntityRenderer<T, AvatarRenderState, PlayerModel> {
	private final Identifier texture;

	public AvatarRenderer(EntityRendererProvider.Context context, boolean slim) {
		super(context, new PlayerModel(context.bakeLayer(slim ? ModelLayers.PLAYER_SLIM : ModelLayers.PLAYER), slim), 0.5f);
		this.texture = Identifier.withDefaultNamespace(slim ? "textures/entity/player/slim/alex.png" : "textures/entity/player/wide/steve.png");
	}

	@Override
	public AvatarRenderState createRenderState() { return new AvatarRenderState(); }

	@Override
	public void extractRenderState(T entity, AvatarRenderState state, float partialTick) {
		super.extractRenderState(entity, state, partialTick);
		state.id = entity.getId();
		state.isCrouching = entity.isCrouching();
	}

	/**
	 * Always the default wide or slim skin here; Minecraft uses the player's own skin.
	 */
	@Override
	public Identifier getTextureLocation(AvatarRenderState state) { return texture; }
}
