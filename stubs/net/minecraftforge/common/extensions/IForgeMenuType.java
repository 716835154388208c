// Stand-in for Forge's IForgeMenuType.
package net.minecraftforge.common.extensions;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public interface IForgeMenuType {
	static <T extends AbstractContainerMenu> MenuType<T> create(Factory<T> factory) { return new MenuType<>(factory); }

	interface Factory<T extends AbstractContainerMenu> {
		T create(int containerId, Inventory inventory, FriendlyByteBuf extraData);
	}
}
