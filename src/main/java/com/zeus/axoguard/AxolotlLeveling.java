/*
 * Turns kills and treats into experience for owned axolotls, levels them up, and converts spent
 * stat points into attribute modifiers. Both event handlers feed addExperience. It first lets
 * damaged body armor absorb experience through its repair rate and stores only the rest in the
 * STATS attachment, then announces a level-up with sound, particles and an owner message.
 * spendPoint is the other path: it updates the stored points and rebuilds all three modifiers from
 * the totals.
 */
package com.zeus.axoguard;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// An owned axolotl grows stronger the more it works: slaying mobs and experience treats earn it
// experience, and it spends points on health, attack damage, or movement speed.
@Mod.EventBusSubscriber(modid = "axoguard")
public class AxolotlLeveling {

	/**
	 * Flat experience for one treat, which passes through the same armor repair as kill
	 * experience, so damaged armor can take some or all of it.
	 */
	private static final int TREAT_EXPERIENCE = 25;

	private static final Identifier HEALTH_BONUS_ID = Identifier.fromNamespaceAndPath("axoguard", "level_health");
	private static final Identifier DAMAGE_BONUS_ID = Identifier.fromNamespaceAndPath("axoguard", "level_damage");
	private static final Identifier SPEED_BONUS_ID = Identifier.fromNamespaceAndPath("axoguard", "level_speed");

	/**
	 * Stats are immutable values: the new record is computed and written back, and before is kept
	 * only to detect a level change. Because only the levels are compared, any gain, however many
	 * levels, gives a single sound and message showing the final level.
	 */
	public static void addExperience(ServerLevel level, Axolotl axolotl, int amount) {
		amount = repairArmorWithExperience(level, axolotl, amount);
		// Armor that soaked up the whole amount leaves nothing to add.
		if (amount <= 0) return;

		AxolotlStats before = AxoguardData.get(axolotl, AxoguardAttachments.STATS);
		AxolotlStats after = before.withExperienceAdded(amount);
		AxoguardData.set(axolotl, AxoguardAttachments.STATS, after);

		if (after.level() > before.level()) {
			axolotl.playSound(SoundEvents.PLAYER_LEVELUP, 1.0f, 1.0f);
			level.sendParticles(ParticleTypes.HAPPY_VILLAGER, axolotl.getX(), axolotl.getY() + 0.5, axolotl.getZ(), 12, 0.5, 0.4, 0.5, 0.0);
			// The message goes out only when the stored owner resolves to a server player in this
			// same level.
			if (level.getPlayerByUUID(AxoguardData.get(axolotl, AxoguardAttachments.OWNER)) instanceof ServerPlayer owner) {
				owner.sendOverlayMessage(Component.translatable("axoguard.message.level_up", after.level()));
			}
		}
	}

	// Worn axolotl armor is an XP sink: like a tool in the player's mending slot, its missing
	// durability soaks up collected experience. Returns the XP left over for leveling, at the
	// same rate it healed the armor.
	private static int repairArmorWithExperience(ServerLevel level, Axolotl axolotl, int experience) {
		ItemStack armor = axolotl.getItemBySlot(EquipmentSlot.BODY);
		if (!armor.isDamaged()) return experience;

		// rate is how much durability the full experience amount could repair, and repaired caps
		// it at the damage the armor actually has. Example: 25 experience, rate 50 and damage 10
		// give repaired 10 and return 25 - 10*25/50 = 20. With a rate of zero or less, repaired is
		// never positive, so the division below is never reached with that rate.
		int rate = EnchantmentHelper.modifyDurabilityToRepairFromXp(level, armor, experience);
		int repaired = Math.min(rate, armor.getDamageValue());
		if (repaired <= 0) return experience;

		armor.setDamageValue(armor.getDamageValue() - repaired);
		// Integer division rounds the consumed share down, so any remainder goes to leveling.
		return experience - repaired * experience / rate;
	}

	/**
	 * Does nothing when canAddPoint refuses the stat, so callers need no separate check.
	 */
	public static void spendPoint(Axolotl axolotl, AxolotlStat stat) {
		AxolotlStats stats = AxoguardData.get(axolotl, AxoguardAttachments.STATS);
		if (!stats.canAddPoint(stat)) return;

		AxolotlStats newStats = stats.withPointAdded(stat);
		AxoguardData.set(axolotl, AxoguardAttachments.STATS, newStats);
		// Bonuses are applied before the heal so the raised max health is already in place; heal
		// is capped by the current maximum.
		applyBonuses(axolotl, newStats);

		// Spending a health point heals the lucky axolotl for the new hearts
		if (stat == AxolotlStat.HEALTH) axolotl.heal((float) AxolotlStats.HEALTH_PER_POINT);
	}

	/**
	 * Each modifier uses a fixed id and is replaced rather than added, so calling this again
	 * rebuilds the bonus from the point totals instead of stacking it.
	 */
	private static void applyBonuses(Axolotl axolotl, AxolotlStats stats) {
		// Health is +1 heart per point
		setBonus(axolotl, Attributes.MAX_HEALTH, HEALTH_BONUS_ID, stats.health() * AxolotlStats.HEALTH_PER_POINT,
				AttributeModifier.Operation.ADD_VALUE);
		// Damage is +0.5 hearts per point
		setBonus(axolotl, Attributes.ATTACK_DAMAGE, DAMAGE_BONUS_ID, stats.damage() * AxolotlStats.DAMAGE_PER_POINT,
				AttributeModifier.Operation.ADD_VALUE);
		// Speed is +5% of the base per point
		setBonus(axolotl, Attributes.MOVEMENT_SPEED, SPEED_BONUS_ID, stats.speed() * AxolotlStats.SPEED_PER_POINT,
				AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
	}

	private static void setBonus(Axolotl axolotl, Holder<Attribute> attribute, Identifier id, double amount, AttributeModifier.Operation operation) {
		AttributeInstance instance = axolotl.getAttribute(attribute);
		// An axolotl without the attribute gets no bonus for it.
		if (instance != null) instance.addOrReplacePermanentModifier(new AttributeModifier(id, amount, operation));
	}

	@SubscribeEvent
	static void onLivingDeath(LivingDeathEvent event) {
		LivingEntity victim = event.getEntity();
		// Kills count only on the server, never for player victims, and only when the killer is an
		// axolotl with an owner.
		if (!(victim.level() instanceof ServerLevel level) || victim instanceof Player) return;
		if (!(event.getSource().getEntity() instanceof Axolotl axolotl)
				|| !AxoguardData.has(axolotl, AxoguardAttachments.OWNER)) return;

		// Half the victim's max health, rounded: 20 max health gives 10 experience, and anything
		// that rounds to 0 still gives 1.
		addExperience(level, axolotl, Math.max(1, Math.round(victim.getMaxHealth() / 2.0f)));
	}

	@SubscribeEvent
	static boolean onEntityInteract(PlayerInteractEvent.EntityInteractSpecific event) {
		ItemStack stack = event.getItemStack();
		if (!stack.is(Axoguard.EXPERIENCE_TREAT.get())) return false;
		// Returning false leaves other items and other players' axolotls to normal handling.
		if (!(event.getTarget() instanceof Axolotl axolotl) || !AxolotlCompanion.isOwnedBy(axolotl, event.getEntity())) return false;

		// The result is set before the side check so the client also reports success, while only
		// the server consumes the treat and grants experience.
		event.setCancellationResult(InteractionResult.SUCCESS);
		if (!(event.getLevel() instanceof ServerLevel level) || !(event.getEntity() instanceof ServerPlayer player)) return true;

		stack.consume(1, player);
		axolotl.playSound(SoundEvents.EXPERIENCE_ORB_PICKUP, 0.5f, 1.0f);
		level.sendParticles(ParticleTypes.HAPPY_VILLAGER, axolotl.getX(), axolotl.getY() + 0.5, axolotl.getZ(), 5, 0.3, 0.3, 0.3, 0.0);
		addExperience(level, axolotl, TREAT_EXPERIENCE);
		return true;
	}
}
