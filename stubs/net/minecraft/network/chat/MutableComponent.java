// Stand-in for Minecraft's MutableComponent.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.ChatFormatting;
import org.jspecify.annotations.Nullable;

public final class MutableComponent implements Component {
	/**
	 * Loads one en_us file from the classpath, once; Minecraft takes its language from every
	 * loaded resource pack and the chosen locale.
	 */
	private static final Map<String, String> LANG = loadLanguage();
	private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?([sd%])");

	private final @Nullable String literal;
	private final @Nullable String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private final List<ChatFormatting> styles = new ArrayList<>();

	MutableComponent(@Nullable String literal, @Nullable String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	private static Map<String, String> loadLanguage() {
		try (InputStream in = MutableComponent.class.getResourceAsStream("/assets/axoguard/lang/en_us.json")) {
			if (in == null) return Map.of();
			return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public MutableComponent withStyle(ChatFormatting style) {
		styles.add(style);
		return this;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public String getString() {
		StringBuilder text = new StringBuilder(literal != null ? literal : translate());
		for (Component sibling : siblings) text.append(sibling.getString());
		return text.toString();
	}

	private String translate() {
		String format = LANG.get(key);
		if (format == null) return key;
		Matcher m = ARG.matcher(format);
		StringBuilder out = new StringBuilder();
		int next = 0;
		while (m.find()) {
			String replacement = m.group();
			if (m.group(2).equals("%")) {
				replacement = "%";
			} else {
				// %d is filled here too; Minecraft's translatable text accepts only %s and %% and
				// treats other specifiers as format errors.
				int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
				if (index >= 0 && index < args.length) {
					replacement = args[index] instanceof Component c ? c.getString() : String.valueOf(args[index]);
				}
			}
			m.appendReplacement(out, Matcher.quoteReplacement(replacement));
		}
		return m.appendTail(out).toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MutableComponent c && Objects.equals(literal, c.literal) && Objects.equals(key, c.key)
				&& Arrays.equals(args, c.args) && siblings.equals(c.siblings) && styles.equals(c.styles);
	}

	@Override
	public int hashCode() { return Objects.hash(literal, key, Arrays.hashCode(args), siblings, styles); }

	@Override
	public String toString() { return getString(); }
}
