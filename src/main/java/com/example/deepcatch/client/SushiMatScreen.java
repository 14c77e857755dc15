/*
 * Draws the sushi mat container screen: a stretched background texture, a centred title, a
 * hand-drawn Roll button and one or two status lines that depend on what sits in the protein slot.
 * The menu's canRoll result is read on every frame and again on click, so it decides both how the
 * button looks and whether a left click on it does anything. An accepted click sends button id 0
 * for this container through the client game mode and plays a planting sound locally. For a
 * fillet, the preview reads the stack's quality and the species buff to show the effect name and a
 * duration in seconds.
 */
package com.example.deepcatch.client;

import com.example.deepcatch.item.FilletItem;
import com.example.deepcatch.item.FishBuffs;
import com.example.deepcatch.item.FishQuality;
import com.example.deepcatch.menu.SushiMatMenu;
import com.example.deepcatch.registry.ModDataComponents;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * The sushi mat GUI — a slot for the protein and a "Roll" button.
 * Clicking Roll sends a menu button click to the server; for a fillet the
 * screen previews the effect and duration the roll will give.
 */
public class SushiMatScreen extends AbstractContainerScreen<SushiMatMenu> {

    private static final ResourceLocation BG = ResourceLocation.fromNamespaceAndPath("deepcatch", "textures/gui/sushi_mat.png");

    /**
     * Screen-space button corner, set in init from leftPos and topPos; render and mouseClicked
     * both hit-test against it, so it is only meaningful after init has run.
     */
    private int btnX, btnY;
    private final int btnW = 56, btnH = 16;

    public SushiMatScreen(SushiMatMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.imageWidth = 176;
        this.imageHeight = 182;
    }

    @Override
    protected void init() {
        super.init();
        // init runs again when the window resizes, so recomputing here keeps the button on the
        // recentred panel; with leftPos 100 and topPos 50 the button sits at (160, 98).
        btnX = leftPos + 60;
        btnY = topPos + 48;
    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // Passing the image size as the texture size maps the whole 176x182 texture one to one
        // onto the panel.
        g.blit(BG, leftPos, topPos, 0.0F, 0.0F, imageWidth, imageHeight, imageWidth, imageHeight);
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
        g.drawCenteredString(font, Component.translatable("gui.deepcatch.sushi_mat_title"),
                imageWidth / 2, 8, 0xFFF2D8A0);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        super.render(g, mouseX, mouseY, partialTick);

        boolean canRoll = menu.canRoll();

        // Button — drawn programmatically, greyed out while rolling is not possible.
        int cx = leftPos + imageWidth / 2;
        // Half-open bounds, so the pixel at btnX + btnW is already outside; a disabled button
        // never counts as hovered.
        boolean hover = canRoll && mouseX >= btnX && mouseX < btnX + btnW && mouseY >= btnY && mouseY < btnY + btnH;
        int color = !canRoll ? 0xFF3A3A3A : hover ? 0xFFB0603E : 0xFF8A4A2E;
        // Filling a rectangle one pixel larger on every side before the body leaves a one-pixel
        // dark border.
        g.fill(btnX - 1, btnY - 1, btnX + btnW + 1, btnY + btnH + 1, 0xFF2A1408);
        g.fill(btnX, btnY, btnX + btnW, btnY + btnH, color);
        // Translucent two-pixel highlight strip along the inside top edge of the button.
        g.fill(btnX + 1, btnY + 1, btnX + btnW - 1, btnY + 3, 0x40FFFFFF & color | 0x40FFFFFF);
        g.drawCenteredString(font, Component.translatable("gui.deepcatch.roll"),
                btnX + btnW / 2, btnY + 4, canRoll ? 0xFFFFFFFF : 0xFF999999);

        // Status / preview text.
        ItemStack protein = menu.getProtein();
        int statusY = topPos + 71;
        int detailY = topPos + 81;
        if (protein.getItem() instanceof FilletItem fillet) {
            // A fillet with no quality component is previewed as GOOD.
            FishQuality q = protein.getOrDefault(ModDataComponents.FISH_QUALITY.get(), FishQuality.GOOD);
            FishBuffs.Buff buff = FishBuffs.forSpecies(fillet.species());
            g.drawCenteredString(font, protein.getHoverName(), cx, statusY, 0xFF6FD3E8);
            // A species with no buff shows only the fillet name, without a detail line.
            if (buff != null) {
                // Sixty seconds scaled by the quality multiplier and truncated, e.g. a multiplier
                // of 1.5 gives 90 and 0.75 gives 45.
                int seconds = (int) (60.0F * q.valueMultiplier());
                g.drawCenteredString(font, Component.translatable("tooltip.deepcatch.sushi_effect",
                                Component.translatable(buff.effect().value().getDescriptionId()), seconds),
                        cx, detailY, 0xFF8FE8B0);
            }
        } else if (!protein.isEmpty()) {
            g.drawCenteredString(font, Component.translatable("gui.deepcatch.plain_roll"), cx, statusY, 0xFFBFB8A8);
        } else {
            g.drawCenteredString(font, Component.translatable("gui.deepcatch.mat_hint"), cx, statusY, 0xFF9A8F7E);
        }

        // Drawn last so that slot tooltips stay above the button and the preview text.
        renderTooltip(g, mouseX, mouseY);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only the left button counts, and canRoll is checked again so a greyed-out button ignores
        // clicks.
        if (button == 0 && menu.canRoll()
                && mouseX >= btnX && mouseX < btnX + btnW
                && mouseY >= btnY && mouseY < btnY + btnH) {
            // Sends a container button click with id 0 for this container id to the server.
            minecraft.gameMode.handleInventoryButtonClick(menu.containerId, 0);
            minecraft.getSoundManager().play(SimpleSoundInstance.forUI(
                    SoundEvents.CROP_PLANTED, 1.2F));
            // Returning true consumes the click so the normal slot handling in super never sees
            // it.
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }
}
