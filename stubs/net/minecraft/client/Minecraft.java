// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
	public static final int GUI_WIDTH = 427;
	public static final int GUI_HEIGHT = 240;
	private static Minecraft instance;
	public Level level;
	public Player player;
	public Screen screen;
	public final Font font = new Font();

	public static Minecraft getInstance() {
		if (instance == null) instance = new Minecraft();
		return instance;
	}

	// Forgets the client (level, player, screen) so tests start fresh.

	public void setScreen(Screen screen) {
		if (this.screen != null) this.screen.removed();
		this.screen = screen;
		// Fixed 427 by 240 size, unlike the real client's scaled window size.
		if (screen != null) screen.init(GUI_WIDTH, GUI_HEIGHT);
	}
}
