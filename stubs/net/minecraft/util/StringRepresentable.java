// Stand-in for Minecraft's StringRepresentable.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public interface StringRepresentable {
	String getSerializedName();

	static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
		Map<String, E> byName = new HashMap<>();
		for (E e : values.get()) byName.put(e.getSerializedName(), e);
		return Codec.STRING.comapFlatMap(name -> byName.containsKey(name) ? DataResult.success(byName.get(name))
				: DataResult.error(() -> "Unknown name: " + name), StringRepresentable::getSerializedName);
	}
}
