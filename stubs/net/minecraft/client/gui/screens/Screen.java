// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	public int width;
	public int height;
	protected Font font;
	private final List<AbstractWidget> renderables = new ArrayList<>();
	protected Screen(Component title) { this.title = title; }
	public List<AbstractWidget> renderables() { return Collections.unmodifiableList(renderables); }

	public final void init(int width, int height) {
		this.width = width;
		this.height = height;
		this.font = Minecraft.getInstance().font;
		renderables.clear();
		init();
	}

	protected void init() {
	}

	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		renderables.add(widget);
		return widget;
	}

	/**
	 * Draws nothing, not even the added widgets, unlike the real Screen, which renders its
	 * renderables.
	 */
	public void render(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
	}

	public void tick() {
	}

	public void onClose() { Minecraft.getInstance().setScreen(null); }

	public void removed() {
	}
}
