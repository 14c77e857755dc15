// Stand-in of Minecraft 1.21.1's Screen for running Deep Catch.
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    public int width, height;
    protected Minecraft minecraft;
    protected Font font;

    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) { this.minecraft = minecraft; this.font = minecraft.font; this.width = width; this.height = height; init(); }
    protected void init() {}
    /**
     * Draws only the background here; Minecraft's Screen also renders its widgets.
     */
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) { renderBackground(g, mouseX, mouseY, partialTick); }
    public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) { g.fillGradient(0, 0, width, height, 0xC0101010, 0xD0101010); }
    public void tick() {}

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) { if (keyCode == 256 && shouldCloseOnEsc()) { onClose(); return true; } return false; }
    public boolean keyReleased(int keyCode, int scanCode, int modifiers) { return false; }
    public boolean mouseClicked(double mouseX, double mouseY, int button) { return false; }
    public boolean mouseReleased(double mouseX, double mouseY, int button) { return false; }
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }
    public void onClose() { minecraft.setScreen(null); }
    public void removed() {}
    public boolean isPauseScreen() { return true; }
    public boolean shouldCloseOnEsc() { return true; }
}
