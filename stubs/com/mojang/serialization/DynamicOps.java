// Stand-in for DataFixerUpper's DynamicOps.
package com.mojang.serialization;

import java.util.List;
import java.util.Map;

public interface DynamicOps<T> {
	T empty();

	T createString(String value);

	T createByte(byte value);

	T createInt(int value);

	T createLong(long value);

	T createFloat(float value);

	T createDouble(double value);

	default T createBoolean(boolean value) { return createByte((byte) (value ? 1 : 0)); }

	T createIntArray(int[] values);

	T createList(List<T> values);

	T createMap(Map<String, T> values);

	DataResult<String> getStringValue(T input);

	DataResult<Number> getNumberValue(T input);

	default DataResult<Boolean> getBooleanValue(T input) { return getNumberValue(input).map(n -> n.byteValue() != 0); }

	DataResult<int[]> getIntArray(T input);

	DataResult<List<T>> getList(T input);

	DataResult<Map<String, T>> getMap(T input);

	<U> U convertTo(DynamicOps<U> out, T input);
}
