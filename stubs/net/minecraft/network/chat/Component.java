// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import com.mojang.serialization.Codec;

public interface Component {
	/**
	 * Keeps only plain text; Minecraft's component codec keeps styles and translation keys.
	 */
	Codec<Component> CODEC = Codec.STRING.xmap(Component::literal, Component::getString);

	String getString();

	Component withStyle(net.minecraft.ChatFormatting style);

	static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0]); }
	static Component translatable(String key, Object... args) { return new MutableComponent(null, key, args.clone()); }
}
