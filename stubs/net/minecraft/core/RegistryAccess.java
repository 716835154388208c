// Stand-in for Minecraft's RegistryAccess.
package net.minecraft.core;

import com.mojang.serialization.DynamicOps;
import net.minecraft.resources.RegistryOps;

public class RegistryAccess {
	public <T> RegistryOps<T> createSerializationContext(DynamicOps<T> ops) { return RegistryOps.create(ops, this); }
}
