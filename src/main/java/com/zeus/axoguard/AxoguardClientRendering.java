/*
 * Client-only listeners that wire up the mod's rendering. Lava fog is pushed out while the viewer
 * has the lava vision effect, and the axolotl menu is given its screen. The armor and saddle model
 * layers are registered, axolotl and green axolotl renderers are installed, and each available
 * player renderer gets a layer for axolotls shown on the player.
 */
package com.zeus.axoguard;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.level.material.FogType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = Axoguard.MODID, value = Dist.CLIENT)
public class AxoguardClientRendering {
    private static final float LAVA_VISION_DISTANCE = 96f;

    @SubscribeEvent
    static void onRenderFog(ViewportEvent.RenderFog event) {
        // Applies only inside lava fog, when the camera entity is living and has the effect;
        // orElseThrow throws if the effect holder is not present.
        if (event.getType() == FogType.LAVA && event.getCamera().entity() instanceof LivingEntity living && living.hasEffect(Axoguard.LAVA_VISION.getHolder().orElseThrow())) {
            // A negative near plane starts the fog behind the camera, so nearby lava stays clear
            // out to the 96-block far plane.
            event.setNearPlaneDistance(-8f);
            event.setFarPlaneDistance(LAVA_VISION_DISTANCE);

            // Sky and cloud fog end at the same distance, so they fade with terrain instead of at
            // the default lava range.
            event.getData().skyEnd = LAVA_VISION_DISTANCE;
            event.getData().cloudEnd = LAVA_VISION_DISTANCE;
        }
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the screen registration on the main thread rather than on the parallel
        // setup thread.
        event.enqueueWork(() -> MenuScreens.register(Axoguard.AXOLOTL_MENU.get(), AxolotlScreen::new));
    }

    @SubscribeEvent
    static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // These layer definitions must exist before renderers bake them, since
        // ArmoredAxolotlRenderer bakes LAYER in its constructor.
        event.registerLayerDefinition(AxolotlArmorModel.LAYER, AxolotlArmorModel::createLayer);
        event.registerLayerDefinition(AxolotlArmorModel.SADDLE_LAYER, AxolotlArmorModel::createSaddleLayer);
    }

    @SubscribeEvent
    static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Replaces the vanilla axolotl renderer, so every axolotl gets the armor layer.
        event.registerEntityRenderer(EntityTypes.AXOLOTL, ArmoredAxolotlRenderer::new);
        event.registerEntityRenderer(Axoguard.GREEN_AXOLOTL.get(), GreenAxolotlRenderer::new);
    }

    @SubscribeEvent
    static void addLayers(EntityRenderersEvent.AddLayers event) {
        for (PlayerModelType skin : event.getModelTypes()) {
            // Unchecked cast to the client player renderer; a skin type with no renderer is
            // skipped by the null check.
            AvatarRenderer<AbstractClientPlayer> renderer = (AvatarRenderer<AbstractClientPlayer>) event.getPlayerRenderer(skin);
            if (renderer != null) {
                renderer.addLayer(new AxolotlOnPlayerLayer(renderer, event.getContext()));
            }
        }
    }
}
