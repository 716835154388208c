/*
 * Draws vanilla axolotls with an extra equipment layer for whatever sits in the body slot. The
 * renderer swaps in the mod's render state subclass and copies the body-slot stack into it on each
 * extraction. The layer then reads that stack back through bodyArmorOf. The layer helper is public
 * and static and accepts any renderer built on axolotl state and model.
 */
package com.zeus.axoguard;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.animal.axolotl.AdultAxolotlModel;
import net.minecraft.client.renderer.entity.AxolotlRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.SimpleEquipmentLayer;
import net.minecraft.client.renderer.entity.state.AxolotlRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.axolotl.Axolotl;

public class ArmoredAxolotlRenderer extends AxolotlRenderer {
    public ArmoredAxolotlRenderer(EntityRendererProvider.Context context) {
        super(context);
        addArmorLayer(this, context);
    }

    @Override
    public AxolotlRenderState createRenderState() {
        // Must return the subclass, because extractRenderState casts the state to it without
        // checking.
        return new AxoguardAxolotlRenderState();
    }

    @Override
    public void extractRenderState(Axolotl entity, AxolotlRenderState state, float partialTick) {
        // The parent fills the base axolotl fields first; only then is the body armor copied in.
        super.extractRenderState(entity, state, partialTick);
        ((AxoguardAxolotlRenderState) state).bodyArmor = entity.getItemBySlot(EquipmentSlot.BODY);
    }

    public static void addArmorLayer(LivingEntityRenderer<?, AxolotlRenderState, EntityModel<AxolotlRenderState>> renderer, EntityRendererProvider.Context context) {
        // The armor is drawn with its own adult axolotl model baked from AxolotlArmorModel.LAYER,
        // so that layer definition has to be registered before this runs.
        renderer.addLayer(new SimpleEquipmentLayer<>(renderer, context.getEquipmentRenderer(), AxolotlArmorModel.AXOLOTL_BODY, AxoguardAxolotlRenderState::bodyArmorOf, new AdultAxolotlModel(context.bakeLayer(AxolotlArmorModel.LAYER)), null));
    }
}
