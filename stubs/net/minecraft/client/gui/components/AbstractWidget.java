// Stand-in for Minecraft's AbstractWidget.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
	/**
	 * Fixed here; the real widget has setX and setY.
	 */
	private final int x, y, width, height;
	public boolean active = true;
	private Component message;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public int getX() { return x; }
	public int getY() { return y; }
	public Component getMessage() { return message; }
	public void setMessage(Component message) { this.message = message; }
}
