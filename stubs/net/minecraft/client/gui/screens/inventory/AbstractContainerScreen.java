// Stand-in of Minecraft 1.21.1's AbstractContainerScreen for running Deep Catch.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected final T menu;
    protected int imageWidth = 176, imageHeight = 166, leftPos, topPos;
    protected int inventoryLabelY = imageHeight - 94;
    protected Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) { super(title); this.menu = menu; }

    protected void init() { leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; }
    protected abstract void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY);

    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {}

    public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) { super.renderBackground(g, mouseX, mouseY, partialTick); renderBg(g, partialTick, mouseX, mouseY); }

    /**
     * Unlike Minecraft, no slot highlight and no stack carried on the cursor are drawn here.
     */
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        super.render(g, mouseX, mouseY, partialTick);
        hoveredSlot = null;
        g.pose().pushPose();
        g.pose().translate(leftPos, topPos, 0);
        for (Slot s : menu.slots) {
            g.renderItem(s.getItem(), s.x, s.y);
            String n = "" + s.getItem().getCount();
            if (s.getItem().getCount() > 1) g.drawString(font, n, s.x + 17 - font.width(n), s.y + 7, 0xFFFFFFFF);
            if (isHovering(s, mouseX, mouseY)) hoveredSlot = s;
        }
        renderLabels(g, mouseX, mouseY);
        g.pose().popPose();
    }

    /**
     * The hit area is exactly 16 by 16 here; Minecraft's check reaches one pixel further on each
     * side.
     */
    private boolean isHovering(Slot s, double mouseX, double mouseY) { return mouseX >= leftPos + s.x && mouseX < leftPos + s.x + 16 && mouseY >= topPos + s.y && mouseY < topPos + s.y + 16; }

    /** A left or right click on the slot under the mouse picks up or places through the menu (PICKUP). */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (Slot s : menu.slots) if (button <= 1 && isHovering(s, mouseX, mouseY)) { menu.clicked(s.index, button, ClickType.PICKUP, minecraft.player); return true; }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    protected void renderTooltip(GuiGraphics g, int x, int y) { if (hoveredSlot != null && hoveredSlot.hasItem()) g.renderTooltip(font, hoveredSlot.getItem(), x, y); }

    public void onClose() { minecraft.player.closeContainer(); super.onClose(); }
}
