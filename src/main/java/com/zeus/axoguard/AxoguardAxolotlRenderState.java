/*
 * Axolotl render state that also carries body armor and saddle stacks for equipment layers. Both
 * accessors return an empty stack for a plain AxolotlRenderState, so layers can be attached to
 * renderers that never create this subclass.
 */
package com.zeus.axoguard;

import net.minecraft.client.renderer.entity.state.AxolotlRenderState;
import net.minecraft.world.item.ItemStack;

public class AxoguardAxolotlRenderState extends AxolotlRenderState {

    public ItemStack bodyArmor = ItemStack.EMPTY;
    public ItemStack saddle = ItemStack.EMPTY;

    public static ItemStack bodyArmorOf(AxolotlRenderState state) {
        return state instanceof AxoguardAxolotlRenderState axoguardState ? axoguardState.bodyArmor : ItemStack.EMPTY;
    }

    public static ItemStack saddleOf(AxolotlRenderState state) {
        return state instanceof AxoguardAxolotlRenderState axoguardState ? axoguardState.saddle : ItemStack.EMPTY;
    }
}
