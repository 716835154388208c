// Stand-in for Minecraft's SavedDataType.
package net.minecraft.world.level.saveddata;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

public record SavedDataType<T extends SavedData>(Identifier id, Supplier<T> constructor, Codec<T> codec, Object dataFixType) {
}
