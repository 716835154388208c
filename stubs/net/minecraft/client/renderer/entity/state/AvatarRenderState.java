// Stand-in for Minecraft's AvatarRenderState: the player's render state (entity id, crouching).
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState extends LivingEntityRenderState {
    public int id;
    public boolean isCrouching;
}
