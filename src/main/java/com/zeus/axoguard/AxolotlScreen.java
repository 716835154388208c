/*
 * Draws the axolotl's container screen and turns button clicks into payloads sent to the server.
 * init builds the order, carry and plus buttons into two EnumMaps, and updateButtonLabels reads
 * them back to highlight the active order and enable the plus buttons that can take a point.
 * containerTick repeats that refresh every tick, so the labels follow the order and stats held in
 * the axolotl's attachments, and it closes the screen once the menu no longer has an axolotl.
 * extractBackground draws the panels, the XP bar and the slot frames, and extractLabels then
 * writes the text on top.
 */
package com.zeus.axoguard;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.player.Inventory;

/**
 * The axolotl menu screen.
 * <p>
 * The main panel holds the order buttons, the carry button and the slots; the level panel beside it
 * shows experience and stats, with buttons for spending points.
 */
public class AxolotlScreen extends AbstractContainerScreen<AxolotlMenu> {
	/**
	 * Sprite drawn 18x18 behind every slot by drawSlotFrame.
	 */
	private static final Identifier SLOT_SPRITE = Identifier.withDefaultNamespace("container/slot");

	/**
	 * Passed to the superclass as imageWidth and imageHeight, so slot and label positions are
	 * relative to this 176x200 area.
	 */
	private static final int MENU_WIDTH = 176;
	private static final int MENU_HEIGHT = 200;
	private static final int TEXT_COLOR = 0xFF404040;
	private static final int WATER_BREATHING_COLOR = 0xFF2060B0;
	private static final int LAVA_SWIMMING_COLOR = 0xFFC04010;
	private static final int STORM_COLOR = 0xFFB08000;
	// Buttons in the main panel: 2 columns of 68x20 boxes with 4px between them
	private static final int BUTTON_X = 30;
	private static final int BUTTON_Y = 30;
	private static final int BUTTON_WIDTH = 68;
	private static final int BUTTON_HEIGHT = 20;
	/**
	 * Horizontal gap between the two button columns; rows are stepped by BUTTON_HEIGHT + 2
	 * instead.
	 */
	private static final int SPACING = 4;
	// The level panel next to the main menu
	private static final int LEVEL_PANEL_X = MENU_WIDTH + 4;
	private static final int LEVEL_PANEL_WIDTH = 140;
	private static final int LEVEL_PANEL_HEIGHT = 176;
	private static final int STATS_Y = 52;
	private static final int STAT_ROW_HEIGHT = 18;
	private static final int PLUS_BUTTON_SIZE = 14;
	/**
	 * Leaves a 6px margin on each side of the level panel: 140 - 12 = 128 pixels.
	 */
	private static final int XP_BAR_WIDTH = LEVEL_PANEL_WIDTH - 12;
	/**
	 * 176 + 4 + 140 = 320, the width used both to centre the screen and to test clicks on the
	 * level panel.
	 */
	private static final int TOTAL_WIDTH = MENU_WIDTH + 4 + LEVEL_PANEL_WIDTH;

	/**
	 * Filled in init and read by updateButtonLabels to find the button for the active order.
	 */
	private final Map<AxolotlOrder, Button> orderButtons = new EnumMap<>(AxolotlOrder.class);
	private final Map<AxolotlStat, Button> plusButtons = new EnumMap<>(AxolotlStat.class);

	public AxolotlScreen(final AxolotlMenu menu, final Inventory playerInventory, final Component title) {
		super(menu, playerInventory, title, MENU_WIDTH, MENU_HEIGHT);
		// Places the player inventory label just above the inventory rows.
		this.inventoryLabelY = 106;
	}

	@Override
	protected void init() {
		super.init();
		// Centre the main panel and the level panel together
		this.leftPos = Math.max(4, (this.width - TOTAL_WIDTH) / 2);
		// Centre the title over the main panel
		this.titleLabelX = (this.imageWidth - this.font.width(this.title)) / 2;

		final Axolotl axolotl = this.menu.getAxolotl();
		// With no axolotl no buttons are built; containerTick then closes the screen.
		if (axolotl == null) return;

		// Cleared first so a repeated init does not keep buttons from the previous layout.
		this.orderButtons.clear();
		for (int i = 0; i < AxolotlOrder.MENU_ORDERS.size(); i++) {
			final AxolotlOrder order = AxolotlOrder.MENU_ORDERS.get(i);
			// Orders fill two columns row by row; for i = 3 the button lands in column 1, row 1,
			// at leftPos + 102 and topPos + 52.
			final int x = this.leftPos + BUTTON_X + (i % 2) * (BUTTON_WIDTH + SPACING);
			final int y = this.topPos + BUTTON_Y + (i / 2) * (BUTTON_HEIGHT + 2);
			final Button button = Button.builder(order.getDisplayName(), b -> sendOrder(axolotl, order))
				.bounds(x, y, BUTTON_WIDTH, BUTTON_HEIGHT).build();
			this.orderButtons.put(order, this.addRenderableWidget(button));
		}
		// Carry button, or shoulder button for Zeus
		final int carryY = this.topPos + BUTTON_Y + 2 * (BUTTON_HEIGHT + 2);
		final String carryLabel = AxolotlZeus.isZeus(axolotl)
			? "axoguard.menu.shoulder" : "axoguard.menu.carry";
		final Button carryButton = this.addRenderableWidget(Button.builder(Component.translatable(carryLabel),
				b -> AxoguardNetwork.sendToServer(new CarryAxolotlPayload(axolotl.getId())))
			.bounds(this.leftPos + BUTTON_X, carryY, 2 * BUTTON_WIDTH + SPACING, BUTTON_HEIGHT).build());
		// Shown but disabled when the axolotl is a GreenAxolotl.
		carryButton.active = !(axolotl instanceof GreenAxolotl);
		// Plus buttons in the level panel for spending points on stats
		this.plusButtons.clear();
		final AxolotlStat[] stats = AxolotlStat.values();
		for (int i = 0; i < stats.length; i++) {
			final AxolotlStat stat = stats[i];
			// leftPos + 180 + 140 - 6 - 14 = leftPos + 300, right-aligned in the level panel.
			final int x = this.leftPos + LEVEL_PANEL_X + LEVEL_PANEL_WIDTH - 6 - PLUS_BUTTON_SIZE;
			// Row i matches stat text line i in extractLevelPanelLabels, because both follow the
			// order HEALTH, DAMAGE, HEALING, SPEED; the 3px lift centres the 14px button on the
			// text.
			final int y = this.topPos + STATS_Y + i * STAT_ROW_HEIGHT - 3;
			final Button button = Button.builder(Component.translatable("axoguard.menu.add_point"),
					b -> AxoguardNetwork.sendToServer(new SpendPointPayload(axolotl.getId(), stat)))
				.bounds(x, y, PLUS_BUTTON_SIZE, PLUS_BUTTON_SIZE).build();
			this.plusButtons.put(stat, this.addRenderableWidget(button));
		}
		// Sets the labels and enabled states before the first frame instead of waiting for the
		// first tick.
		this.updateButtonLabels(axolotl);
	}

	private void sendOrder(final Axolotl axolotl, final AxolotlOrder order) {
		AxoguardNetwork.sendToServer(new SetAxolotlOrderPayload(axolotl.getId(), order));
	}

	/**
	 * The active order's button shows the active-order text in yellow, and the rest show their
	 * plain names. A plus button is enabled only while canAddPoint holds: with 20 experience and
	 * 10 points in damage, the damage button is off and the others are on.
	 */
	private void updateButtonLabels(final Axolotl axolotl) {
		final AxolotlOrder activeOrder = AxoguardData.get(axolotl, AxoguardAttachments.ORDER);
		this.orderButtons.forEach((order, button) -> {
			if (order == activeOrder) {
				button.setMessage(Component.translatable("axoguard.menu.active_order", order.getDisplayName())
					.withStyle(ChatFormatting.YELLOW));
			} else {
				button.setMessage(order.getDisplayName());
			}
		});
		final AxolotlStats stats = AxoguardData.get(axolotl, AxoguardAttachments.STATS);
		this.plusButtons.forEach((stat, button) -> button.active = stats.canAddPoint(stat));
	}

	@Override
	protected void containerTick() {
		super.containerTick();
		final Axolotl axolotl = this.menu.getAxolotl();
		if (axolotl == null) {
			this.onClose();
			return;
		}
		this.updateButtonLabels(axolotl);
	}

	@Override
	public void extractBackground(final GuiGraphicsExtractor graphics, final int mouseX, final int mouseY, final float partialTick) {
		super.extractBackground(graphics, mouseX, mouseY, partialTick);
		final int x = this.leftPos;
		final int y = this.topPos;
		// Main panel, plus the level and XP panel beside it
		drawPanel(graphics, x, y, this.imageWidth, this.imageHeight);
		drawPanel(graphics, x + LEVEL_PANEL_X, y, LEVEL_PANEL_WIDTH, LEVEL_PANEL_HEIGHT);

		final Axolotl axolotl = this.menu.getAxolotl();
		if (axolotl != null) {
			final AxolotlStats stats = AxoguardData.get(axolotl, AxoguardAttachments.STATS);
			final int barX = x + LEVEL_PANEL_X + 6;
			final int barY = y + 18;
			// Multiplying before dividing keeps integer precision: 45 experience leaves 15 in the
			// level, giving 128 * 15 / 30 = 64 filled pixels.
			final int filled = XP_BAR_WIDTH * stats.experienceInLevel() / AxolotlStats.EXPERIENCE_PER_LEVEL;
			// The dark track is drawn first and the green fill is painted over it.
			graphics.fill(barX, barY, barX + XP_BAR_WIDTH, barY + 5, 0xFF373737);
			graphics.fill(barX, barY, barX + filled, barY + 5, 0xFF80FF20);
		}
		// Axolotl slots in the left column, then the 3x9 player inventory and the hotbar below
		drawSlotFrame(graphics, AxolotlMenu.ARMOR_SLOT_X, AxolotlMenu.ARMOR_SLOT_Y);
		// Optional slots get a frame only when the menu has created that slot.
		if (this.menu.hasSaddleSlot()) drawSlotFrame(graphics, AxolotlMenu.SADDLE_SLOT_X, AxolotlMenu.SADDLE_SLOT_Y);
		if (this.menu.hasUpgradeSlot()) drawSlotFrame(graphics, AxolotlMenu.UPGRADE_SLOT_X, AxolotlMenu.UPGRADE_SLOT_Y);
		if (this.menu.hasLavaSlot()) drawSlotFrame(graphics, AxolotlMenu.LAVA_SLOT_X, AxolotlMenu.LAVA_SLOT_Y);
		for (int row = 0; row < 3; row++) {
			for (int column = 0; column < 9; column++) {
				drawSlotFrame(graphics, AxolotlMenu.INVENTORY_X + column * 18, AxolotlMenu.INVENTORY_Y + row * 18);
			}
		}
		// Hotbar row, at a fixed y of 175 below the three inventory rows.
		for (int column = 0; column < 9; column++) drawSlotFrame(graphics, AxolotlMenu.INVENTORY_X + column * 18, 175);
	}

	@Override
	protected boolean hasClickedOutside(final double mouseX, final double mouseY, final int left, final int top) {
		final boolean onLevelPanel = mouseX >= left + LEVEL_PANEL_X && mouseX < left + TOTAL_WIDTH
			&& mouseY >= top && mouseY < top + LEVEL_PANEL_HEIGHT;
		return !onLevelPanel && super.hasClickedOutside(mouseX, mouseY, left, top);
	}

	/**
	 * A 1px dark border with a light grey fill inside it.
	 */
	private static void drawPanel(final GuiGraphicsExtractor graphics, final int x, final int y, final int width, final int height) {
		graphics.fill(x, y, x + width, y + height, 0xFF555555);
		graphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, 0xFFC6C6C6);
	}

	/**
	 * Slot positions mark the 16px item's top-left corner, so the 18px frame is shifted by 1 to
	 * surround it.
	 */
	private void drawSlotFrame(final GuiGraphicsExtractor graphics, final int slotX, final int slotY) {
		graphics.blitSprite(RenderPipelines.GUI_TEXTURED, SLOT_SPRITE, this.leftPos + slotX - 1, this.topPos + slotY - 1, 18, 18);
	}

	@Override
	protected void extractLabels(final GuiGraphicsExtractor graphics, final int mouseX, final int mouseY) {
		super.extractLabels(graphics, mouseX, mouseY);
		final Axolotl axolotl = this.menu.getAxolotl();
		if (axolotl == null) return;
		// Health indicator under the title
		final Component health = Component.translatable("axoguard.menu.health",
			(int) Math.ceil(axolotl.getHealth()), (int) Math.ceil(axolotl.getMaxHealth()));
		graphics.text(this.font, health, (this.imageWidth - this.font.width(health)) / 2, 17, TEXT_COLOR, false);
		// The hint is shown only while the stored order is NONE.
		if (AxoguardData.get(axolotl, AxoguardAttachments.ORDER) == AxolotlOrder.NONE) {
			final Component noOrder = Component.translatable("axoguard.menu.no_order");
			graphics.text(this.font, noOrder, (this.imageWidth - this.font.width(noOrder)) / 2, 96, TEXT_COLOR, false);
		}
		this.extractLevelPanelLabels(graphics, axolotl);
	}

	private void extractLevelPanelLabels(final GuiGraphicsExtractor graphics, final Axolotl axolotl) {
		final AxolotlStats stats = AxoguardData.get(axolotl, AxoguardAttachments.STATS);
		final int x = LEVEL_PANEL_X + 6;
		graphics.text(this.font, Component.translatable("axoguard.menu.level", stats.level()), x, 6, TEXT_COLOR, false);
		final Component experience = Component.translatable("axoguard.menu.experience", stats.experienceInLevel(), AxolotlStats.EXPERIENCE_PER_LEVEL);
		graphics.text(this.font, experience, x, 26, TEXT_COLOR, false);
		graphics.text(this.font, Component.translatable("axoguard.menu.point_cost", AxolotlStats.POINT_COST), x, 38, TEXT_COLOR, false);
		// Rough descriptions of what each stat currently gives
		final int health = (int) Math.ceil(axolotl.getMaxHealth());
		// Base attack damage plus 1.0 per damage point, rounded; a base of 2 with 3 points shows
		// 5.
		final int strength = (int) Math.round(axolotl.getAttributeBaseValue(Attributes.ATTACK_DAMAGE)
			+ stats.damage() * AxolotlStats.DAMAGE_PER_POINT);
		// Current speed over base speed, with every modifier included; 0.12 against a base of 0.1
		// shows 120.
		final int speedPercent = (int) Math.round(100.0 * axolotl.getAttributeValue(Attributes.MOVEMENT_SPEED)
			/ axolotl.getAttributeBaseValue(Attributes.MOVEMENT_SPEED));
		final Component[] lines = {
			Component.translatable("axoguard.stat.health", health),
			Component.translatable("axoguard.stat.damage", strength),
			Component.translatable("axoguard.stat.healing", stats.healDurationSeconds(), AxolotlZeus.healCooldownSeconds(axolotl, stats)),
			Component.translatable("axoguard.stat.speed", speedPercent)
		};
		for (int i = 0; i < lines.length; i++) {
			graphics.text(this.font, lines[i], x, STATS_Y + i * STAT_ROW_HEIGHT, TEXT_COLOR, false);
		}
		// Upgrade lines stack below the four stat rows starting at 52 + 4 * 18 = 124, and each
		// line shown moves the next one down by 18.
		int upgradeY = STATS_Y + lines.length * STAT_ROW_HEIGHT;
		if (AxolotlWaterBreathing.canBreatheOutOfWater(axolotl)) {
			graphics.text(this.font, Component.translatable("axoguard.menu.water_breathing"), x, upgradeY, WATER_BREATHING_COLOR, false);
			upgradeY += STAT_ROW_HEIGHT;
		}
		if (AxolotlLavaSwimming.canSwimInLava(axolotl)) {
			graphics.text(this.font, Component.translatable("axoguard.menu.lava_swimming"), x, upgradeY, LAVA_SWIMMING_COLOR, false);
			upgradeY += STAT_ROW_HEIGHT;
		}
		if (AxolotlZeus.isZeus(axolotl)) {
			// The storm line appears only for Zeus, with its cooldown taken from the stats.
			graphics.text(this.font, Component.translatable("axoguard.menu.zeus_storm", stats.stormCooldownSeconds()), x, upgradeY, STORM_COLOR, false);
		}
	}
}
