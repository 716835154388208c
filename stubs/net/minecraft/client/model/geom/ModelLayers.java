// Stand-in for Minecraft's ModelLayers.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public final class ModelLayers {
	public static final ModelLayerLocation AXOLOTL = main("axolotl");
	public static final ModelLayerLocation AXOLOTL_BABY = main("axolotl_baby");
	public static final ModelLayerLocation PLAYER = main("player");
	public static final ModelLayerLocation PLAYER_SLIM = main("player_slim");
	private static ModelLayerLocation main(String name) { return new ModelLayerLocation(Identifier.withDefaultNamespace(name), "main"); }
}
