// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected final Component playerInventoryTitle = Component.translatable("container.inventory");
	protected int imageWidth, imageHeight, leftPos, topPos;
	protected int titleLabelX = 8, titleLabelY = 6, inventoryLabelX = 8, inventoryLabelY;

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title, int imageWidth, int imageHeight) {
		super(title);
		this.menu = menu;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
		this.inventoryLabelY = imageHeight - 94;
	}


	@Override
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	@Override
	public final void tick() { containerTick(); }

	protected void containerTick() {
	}

	public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
	}

	// Label positions are relative to leftPos/topPos; render() offsets them.
	protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
		graphics.text(font, title, titleLabelX, titleLabelY, 0xFF404040, false);
		graphics.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0xFF404040, false);
	}

	protected boolean hasClickedOutside(double mouseX, double mouseY, int left, int top) {
		return mouseX < left || mouseY < top || mouseX >= left + imageWidth || mouseY >= top + imageHeight;
	}

	/**
	 * Draws only the background and labels here; Minecraft's screen also draws slots, the carried
	 * item and tooltips.
	 */
	@Override
	public void render(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		extractBackground(graphics, mouseX, mouseY, partialTick);
		graphics.translate(leftPos, topPos);
		extractLabels(graphics, mouseX, mouseY);
		graphics.translate(-leftPos, -topPos);
	}
}
