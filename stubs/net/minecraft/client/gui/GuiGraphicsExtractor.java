// Stand-in for Minecraft's GuiGraphicsExtractor.
package net.minecraft.client.gui;

import java.util.*;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
	public record Fill(int x1, int y1, int x2, int y2, int color) {}
	public record Sprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {}
	public record Text(String text, int x, int y, int color, boolean shadow) {}
	private final List<Fill> fills = new ArrayList<>();
	private final List<Sprite> sprites = new ArrayList<>();
	private final List<Text> texts = new ArrayList<>();
	private int offsetX, offsetY;
	public List<Fill> fills() { return fills; }
	public List<Sprite> sprites() { return sprites; }
	public List<Text> texts() { return texts; }

	// Stands in for pose().translate(x, y): later calls are offset by it.
	public void translate(int x, int y) {
		// Offsets accumulate with no push or pop, unlike the real pose stack; only a negative
		// translate undoes one.
		offsetX += x;
		offsetY += y;
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		fills.add(new Fill(x1 + offsetX, y1 + offsetY, x2 + offsetX, y2 + offsetY, color));
	}

	public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
		sprites.add(new Sprite(pipeline, sprite, x + offsetX, y + offsetY, width, height));
	}

	public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
		texts.add(new Text(text.getString(), x + offsetX, y + offsetY, color, shadow));
	}
}
