// Stand-in for Minecraft's AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.core.Holder;

public class AttributeSupplier {
	private final Map<Holder<Attribute>, Double> baseValues;
	private AttributeSupplier(Map<Holder<Attribute>, Double> baseValues) { this.baseValues = Map.copyOf(baseValues); }
	public static Builder builder() { return new Builder(); }
	/**
	 * A missing attribute unboxes null and throws NullPointerException; Minecraft throws
	 * IllegalArgumentException.
	 */
	public double getBaseValue(Holder<Attribute> attribute) { return baseValues.get(attribute); }

	public Map<Holder<Attribute>, AttributeInstance> createInstances() {
		Map<Holder<Attribute>, AttributeInstance> instances = new HashMap<>();
		baseValues.forEach((attribute, base) -> instances.put(attribute, new AttributeInstance(base)));
		return instances;
	}

	public static class Builder {
		private final Map<Holder<Attribute>, Double> baseValues = new LinkedHashMap<>();
		public Builder add(Holder<Attribute> attribute) { return add(attribute, attribute.value().defaultValue()); }

		public Builder add(Holder<Attribute> attribute, double baseValue) {
			baseValues.put(attribute, baseValue);
			return this;
		}

		public AttributeSupplier build() { return new AttributeSupplier(baseValues); }
	}
}
