// Stand-in for Minecraft's ComponentUtils.
package net.minecraft.network.chat;

import java.util.Collection;

public final class ComponentUtils {
	private ComponentUtils() {}

	public static Component formatList(Collection<? extends Component> components, Component separator) {
		MutableComponent list = Component.literal("");
		boolean first = true;
		for (Component component : components) {
			if (!first) list.append(separator);
			list.append(component);
			first = false;
		}
		return list;
	}
}
