// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.*;

import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.*;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;

import org.jspecify.annotations.Nullable;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
	/**
	 * Writes damage as its own field; Minecraft's codec writes id, count and a components map.
	 */
	public static final Codec<ItemStack> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Identifier.CODEC.fieldOf("id").forGetter(stack -> BuiltInRegistries.ITEM.getKey(stack.item)),
			Codec.INT.fieldOf("count").forGetter(ItemStack::getCount),
			Codec.INT.fieldOf("damage").forGetter(ItemStack::getDamageValue)
	).apply(instance, (id, count, damage) -> {
		ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(id), count);
		stack.setDamageValue(damage);
		return stack;
	}));
	public static final Codec<ItemStack> OPTIONAL_CODEC = CODEC.optionalFieldOf("stack").codec().xmap(
			stack -> stack.orElse(EMPTY), stack -> stack.isEmpty() ? Optional.empty() : Optional.of(stack));
	/**
	 * Sends the stack as an NBT tag; Minecraft sends count, item and component patch directly.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of(
			(buf, stack) -> ByteBufCodecs.COMPOUND_TAG.encode(buf, (CompoundTag) OPTIONAL_CODEC.encodeStart(NbtOps.INSTANCE, stack).getOrThrow()),
			buf -> OPTIONAL_CODEC.parse(NbtOps.INSTANCE, ByteBufCodecs.COMPOUND_TAG.decode(buf)).getOrThrow());
	private final @Nullable Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> patch = new HashMap<>();
	public ItemStack(Item item) { this(item, 1); }

	public ItemStack(@Nullable Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public Item getItem() { return item; }
	public boolean isEmpty() { return item == null || count <= 0; }
	public int getCount() { return isEmpty() ? 0 : count; }
	public void setCount(int count) { this.count = count; }
	public void grow(int amount) { count += amount; }
	public void shrink(int amount) { count -= amount; }

	public ItemStack split(int amount) {
		ItemStack part = copyWithCount(Math.min(amount, getCount()));
		shrink(part.getCount());
		return part;
	}

	/**
	 * Always shrinks; Minecraft leaves the stack alone for a player with infinite materials.
	 */
	public void consume(int amount, @Nullable LivingEntity entity) { shrink(amount); }
	public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
	public boolean is(Item item) { return !isEmpty() && this.item == item; }
	public boolean is(TagKey<Item> tag) { return !isEmpty() && BuiltInRegistries.ITEM.getTag(tag).contains(item); }

	public <T> @Nullable T get(DataComponentType<T> type) {
		if (isEmpty()) { return null; }
		return patch.containsKey(type) ? (T) patch.get(type) : item.components(type);
	}

	public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
		T value = get(type);
		return value != null ? value : fallback;
	}

	public <T> void set(DataComponentType<T> type, T value) { patch.put(type, value); }

	public boolean isDamageableItem() { return get(DataComponents.MAX_DAMAGE) != null; }
	public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }
	public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }

	public void setDamageValue(int damage) {
		if (isDamageableItem()) { set(DataComponents.DAMAGE, Math.clamp(damage, 0, getMaxDamage())); }
	}

	public boolean isDamaged() { return isDamageableItem() && getDamageValue() > 0; }
	public boolean canBeHurtBy(DamageSource source) { return get(DataComponents.FIRE_RESISTANT) == null || !source.is(DamageTypeTags.IS_FIRE); }

	/** Wears the stack; at its last point of durability it breaks and leaves the slot. */
	public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
		if (!isDamageableItem()) { return; }
		int damage = getDamageValue() + amount;
		if (damage >= getMaxDamage()) {
			shrink(1);
			entity.setItemSlot(slot, EMPTY);
		} else { setDamageValue(damage); }
	}

	public ItemStack copy() { return copyWithCount(count); }

	public ItemStack copyWithCount(int count) {
		if (isEmpty()) { return EMPTY; }
		ItemStack copy = new ItemStack(item, count);
		copy.patch.putAll(patch);
		return copy;
	}

	/**
	 * Two empty stacks give false here; Minecraft gives true.
	 */
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.item == b.item && !a.isEmpty() && a.patch.equals(b.patch); }

	public static boolean matches(ItemStack a, ItemStack b) {
		return a.isEmpty() && b.isEmpty() || a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	@Override
	public String toString() { return isEmpty() ? "empty" : count + " " + item + (isDamaged() ? " (damage " + getDamageValue() + ")" : ""); }
}
