// Stand-in for Minecraft's RegistryOps.
package net.minecraft.resources;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.List;
import java.util.Map;
import net.minecraft.core.RegistryAccess;

/**
 * Only delegates to the wrapped ops and keeps the registry access; Minecraft's RegistryOps also
 * resolves registry holders and owners for codecs.
 */
public final class RegistryOps<T> implements DynamicOps<T> {
	private final DynamicOps<T> ops;
	private final RegistryAccess registryAccess;

	private RegistryOps(DynamicOps<T> ops, RegistryAccess registryAccess) {
		this.ops = ops;
		this.registryAccess = registryAccess;
	}

	public static <T> RegistryOps<T> create(DynamicOps<T> ops, RegistryAccess registryAccess) { return new RegistryOps<>(ops, registryAccess); }
	public RegistryAccess registryAccess() { return registryAccess; }
	public T empty() { return ops.empty(); }
	public T createString(String value) { return ops.createString(value); }
	public T createByte(byte value) { return ops.createByte(value); }
	public T createInt(int value) { return ops.createInt(value); }
	public T createLong(long value) { return ops.createLong(value); }
	public T createFloat(float value) { return ops.createFloat(value); }
	public T createDouble(double value) { return ops.createDouble(value); }
	public T createIntArray(int[] values) { return ops.createIntArray(values); }
	public T createList(List<T> values) { return ops.createList(values); }
	public T createMap(Map<String, T> values) { return ops.createMap(values); }
	public DataResult<String> getStringValue(T input) { return ops.getStringValue(input); }
	public DataResult<Number> getNumberValue(T input) { return ops.getNumberValue(input); }
	public DataResult<int[]> getIntArray(T input) { return ops.getIntArray(input); }
	public DataResult<List<T>> getList(T input) { return ops.getList(input); }
	public DataResult<Map<String, T>> getMap(T input) { return ops.getMap(input); }
	public <U> U convertTo(DynamicOps<U> out, T input) { return ops.convertTo(out, input); }
}
