/*
 * Client view of the fish market menu. It draws the background, a payout figure and a hand-drawn
 * Sell button, and sends the sell request to the server as menu button 0. Enablement comes
 * entirely from the menu's currentPayout, so the button is drawn active and accepts clicks only
 * while that value is above zero. A warning line appears when the menu reports an unsellable item.
 */
package com.example.deepcatch.client;

import com.example.deepcatch.menu.FishMarketMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;

/**
 * Fish market screen with a Sell button. The small button is drawn
 * procedurally and, while the menu reports a payout, its click is
 * forwarded to the server via the game mode's handleInventoryButtonClick.
 */
public class FishMarketScreen extends AbstractContainerScreen<FishMarketMenu> {

    private static final ResourceLocation BG =
            ResourceLocation.fromNamespaceAndPath("deepcatch", "textures/gui/fish_market.png");

    /**
     * Button origin, set in init from leftPos and topPos so it follows the centred panel whenever
     * the screen is laid out again.
     */
    private int btnX, btnY;
    private final int btnW = 56, btnH = 16;

    public FishMarketScreen(FishMarketMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.imageWidth = 176;
        this.imageHeight = 166;
    }

    @Override
    protected void init() {
        super.init();
        btnX = leftPos + 60;
        btnY = topPos + 48;
    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // The whole 176×166 texture is drawn 1:1 from its top-left corner.
        g.blit(BG, leftPos, topPos, 0, 0, imageWidth, imageHeight, imageWidth, imageHeight);
    }

    @Override
    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
        Component header = Component.translatable("gui.deepcatch.fish_market_title");
        // Label coordinates are relative to the panel's top-left, so imageWidth / 2 centres the
        // header.
        g.drawCenteredString(font, header, imageWidth / 2, 8, 0xFFF2D8A0);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Drawing after super.render puts the payout and button over the slots; renderTooltip
        // comes last so item tooltips stay on top.
        super.render(g, mouseX, mouseY, partialTick);

        int payout = menu.currentPayout();
        boolean enabled = payout > 0;
        Component amount = enabled
                ? Component.literal(String.valueOf(payout))
                : Component.literal("0");
        g.drawString(font, amount, leftPos + 138, topPos + 30, enabled ? 0xFF7CFFB0 : 0xFF6A6A6A, false);

        // Hover uses the same half-open rectangle as mouseClicked and never lights up a disabled
        // button.
        boolean hover = enabled && mouseX >= btnX && mouseX < btnX + btnW && mouseY >= btnY && mouseY < btnY + btnH;
        int fill = !enabled ? 0xFF3A3A3A : (hover ? 0xFF44B066 : 0xFF2E7038);
        g.fill(btnX - 1, btnY - 1, btnX + btnW + 1, btnY + btnH + 1, 0xFF162309);
        g.fill(btnX, btnY, btnX + btnW, btnY + btnH, fill);
        // Keeps the fill's RGB and sets its alpha to 0x40, giving a faint 2 px highlight along the
        // top: 0xFF2E7038 becomes 0x402E7038.
        g.fill(btnX + 1, btnY + 1, btnX + btnW - 1, btnY + 3, fill & 0x00FFFFFF | 0x40FFFFFF);
        g.drawCenteredString(font, Component.translatable("gui.deepcatch.sell"), btnX + btnW / 2, btnY + 4, enabled ? 0xFFFFFFFF : 0xFF999999);

        if (menu.hasUnsellableItem()) {
            Component warn = Component.translatable("gui.deepcatch.no_sale");
            g.drawCenteredString(font, warn, leftPos + imageWidth / 2, topPos + 68, 0xFFE86A5A);
        }

        renderTooltip(g, mouseX, mouseY);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only a left click inside the button, while the client's menu shows a payout, is
        // consumed; anything else goes to normal slot handling.
        if (button == 0 && menu.currentPayout() > 0
                && mouseX >= btnX && mouseX < btnX + btnW
                && mouseY >= btnY && mouseY < btnY + btnH) {
            // Sends button id 0 for this container; the server-side menu decides what selling
            // does.
            minecraft.gameMode.handleInventoryButtonClick(menu.containerId, 0);
            // The confirmation sound plays locally at once, before any server response arrives.
            minecraft.getSoundManager().play(
                    SimpleSoundInstance.forUI(SoundEvents.VILLAGER_YES, 1.0f));
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }
}
