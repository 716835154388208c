// Stand-in for Forge's BusGroup.
package net.minecraftforge.eventbus.api.bus;

import java.util.*;

import net.minecraftforge.registries.DeferredRegister;

public class BusGroup {
	/**
	 * Forge's BusGroup holds event buses; this only lists registers.
	 */
	public final List<DeferredRegister<?>> registers = new ArrayList<>();
}
