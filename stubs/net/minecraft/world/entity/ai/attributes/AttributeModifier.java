// Stand-in for Minecraft's AttributeModifier.
package net.minecraft.world.entity.ai.attributes;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.Identifier;

public record AttributeModifier(Identifier id, double amount, Operation operation) {
	/**
	 * Stores the operation as its ordinal int; Minecraft stores its name, such as add_value.
	 */
	public static final Codec<AttributeModifier> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Identifier.CODEC.fieldOf("id").forGetter(AttributeModifier::id),
			Codec.DOUBLE.fieldOf("amount").forGetter(AttributeModifier::amount),
			Codec.INT.xmap(i -> Operation.values()[i], Operation::ordinal).fieldOf("operation").forGetter(AttributeModifier::operation)
	).apply(instance, AttributeModifier::new));

	public enum Operation {
		ADD_VALUE, ADD_MULTIPLIED_BASE, ADD_MULTIPLIED_TOTAL
	}
}
