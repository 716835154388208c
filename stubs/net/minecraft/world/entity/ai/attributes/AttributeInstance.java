// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.resources.Identifier;

public class AttributeInstance {
	private double baseValue;
	private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();
	public AttributeInstance(double baseValue) { this.baseValue = baseValue; }
	public double getBaseValue() { return baseValue; }
	public void addOrReplacePermanentModifier(AttributeModifier modifier) { addOrReplaceModifier(modifier, true); }

	/**
	 * isPermanent is ignored here; Minecraft keeps permanent modifiers apart so that only they are
	 * saved.
	 */
	public void addOrReplaceModifier(AttributeModifier modifier, boolean isPermanent) { modifiers.put(modifier.id(), modifier); }
	public void removeModifier(Identifier id) { modifiers.remove(id); }
	public Collection<AttributeModifier> getModifiers() { return modifiers.values(); }

	public void replaceFrom(AttributeInstance other) {
		baseValue = other.baseValue;
		modifiers.clear();
		modifiers.putAll(other.modifiers);
	}

	/** Base plus ADD_VALUE, then ADD_MULTIPLIED_BASE times the base, then each ADD_MULTIPLIED_TOTAL. */
	public double getValue() {
		double base = baseValue;
		for (AttributeModifier modifier : modifiers.values()) {
			base += modifier.operation() == AttributeModifier.Operation.ADD_VALUE ? modifier.amount() : 0;
		}
		double value = base;
		for (AttributeModifier modifier : modifiers.values()) {
			value += modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE ? base * modifier.amount() : 0;
		}
		for (AttributeModifier modifier : modifiers.values()) {
			value *= modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL ? 1.0 + modifier.amount() : 1.0;
		}
		// No clamp to the attribute's range here, unlike Minecraft, which sanitizes the computed
		// value.
		return value;
	}
}
