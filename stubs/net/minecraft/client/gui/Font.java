// Stand-in for Minecraft's Font.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
	public final int lineHeight = 9;
	/**
	 * Each character counts as 6 wide here, unlike the real Font, which sums glyph widths.
	 */
	public int width(String text) { return 6 * text.length(); }
	public int width(Component text) { return width(text.getString()); }
}
