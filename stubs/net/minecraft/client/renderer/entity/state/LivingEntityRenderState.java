// Stand-in for Minecraft's LivingEntityRenderState: rotations and baby flag.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public float yRot;
    public float xRot;
    public boolean isBaby;
}
