/*
 * Draws the basin's container GUI with a text-only infuse button rather than a widget. Each frame,
 * render reads menu.infuseStatus() to dim or highlight the label, preview the buff for the stack
 * in the scales slot, and show a status message. mouseClicked repeats the same rectangle hit-test
 * and, if menu.canInfuse(), sends button id 0 to the server through the game mode. That button
 * rectangle is set in init, because leftPos and topPos are only known after super.init().
 */
package com.example.deepcatch.client;

import com.example.deepcatch.item.FishBuffs;
import com.example.deepcatch.item.InfusionTier;
import com.example.deepcatch.item.ScaleItem;
import com.example.deepcatch.menu.InfusionBasinMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Screen for the Infusion Basin menu, drawn on
 * {@code textures/gui/infusion_basin.png}.
 */
public class InfusionBasinScreen extends AbstractContainerScreen<InfusionBasinMenu> {
    private static final ResourceLocation BG =
        ResourceLocation.fromNamespaceAndPath("deepcatch", "textures/gui/infusion_basin.png");

    private int btnX, btnY;
    /**
     * Button size, shared by render's hover test and mouseClicked's hit-test.
     */
    private final int btnW = 64;
    private final int btnH = 16;

    public InfusionBasinScreen(InfusionBasinMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.imageWidth = 176;
        // Taller than the default 166.
        this.imageHeight = 204;
    }

    @Override
    protected void init() {
        super.init();
        // Centered horizontally.
        btnX = leftPos + 56;   // (176 - 64) / 2
        // Button position is 74 pixels below the panel top, under the preview line at 56.
        btnY = topPos + 74;
        // Works out to 204 - 94 = 110.
        this.inventoryLabelY = this.imageHeight - 94;
    }

    @Override
    protected void renderBg(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
        // The texture size is passed as the image size, so the whole 176x204 PNG is drawn 1:1.
        g.blit(BG, leftPos, topPos, 0.0F, 0.0F, imageWidth, imageHeight, imageWidth, imageHeight);
    }

    /**
     * Coordinates here are panel-relative. Overriding this method draws only the centered title.
     */
    @Override
    protected void renderLabels(GuiGraphics g, int mouseX, int mouseY) {
        // Centered title.
        g.drawCenteredString(font, Component.translatable("gui.deepcatch.infusion_title"),
            imageWidth / 2, 10, 0xFFDDE9F2);
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Draws background, slots and items first, so the text below lands on top.
        super.render(g, mouseX, mouseY, partialTick);

        InfusionBasinMenu.Status status = menu.infuseStatus();
        boolean ready = status == InfusionBasinMenu.Status.OK;

        // Button label: dimmed when not ready, white when hovered.
        int panelX = leftPos + imageWidth / 2;
        // Hover is only reported while status is OK, so a disabled label never highlights.
        boolean hover = ready && mouseX >= btnX && mouseX < btnX + btnW
            && mouseY >= btnY && mouseY < btnY + btnH;
        int color = !ready ? 0xFF6E7A86 : (hover ? 0xFFFFFFFF : 0xFFE8F2FA);
        g.drawCenteredString(font, Component.translatable("gui.deepcatch.infuse"),
            btnX + btnW / 2, btnY + 4, color);

        // Preview line: what buff the current scale stack will imbue.
        ItemStack scales = menu.getScales();
        // With no ScaleItem in the slot, the empty hint is shown. A ScaleItem whose species has no
        // buff shows no preview line at all.
        if (scales.getItem() instanceof ScaleItem scaleItem) {
            FishBuffs.Buff preview = FishBuffs.forSpecies(scaleItem.species());
            if (preview != null) {
                int amp = FishBuffs.infusionAmplifier(scaleItem.species());
                // Species that need a catalyst get the same warning color as the NEED_CATALYST
                // message.
                boolean needsCatalyst = InfusionTier.requiresCatalyst(scaleItem.species());
                g.drawCenteredString(font,
                    Component.translatable("tooltip.deepcatch.infuses",
                        Component.translatable(preview.effect().value().getDescriptionId()),
                        amp + 1),
                    panelX, topPos + 56,
                    needsCatalyst ? 0xFFF0A860 : 0xFF8FD8F0);
            }
        } else {
            g.drawCenteredString(font, Component.translatable("gui.deepcatch.infusion_preview_empty"),
                panelX, topPos + 56, 0xFF7C8A96);
        }

        // This enum switch expression has no default, so every new Status value needs a case here
        // or compilation fails.
        Component msg = switch (status) {
            case OK -> Component.translatable("gui.deepcatch.infusion_ready");
            case NO_GEAR -> Component.translatable("gui.deepcatch.infusion_hint");
            case NO_SCALES -> Component.translatable("gui.deepcatch.infusion_need_scales");
            case NEED_MORE_SCALES -> Component.translatable(
                "gui.deepcatch.infusion_more_scales", InfusionBasinMenu.SCALES_REQUIRED);
            case NEED_CATALYST -> Component.translatable("gui.deepcatch.infusion_need_catalyst");
            case OUTPUT_FULL -> Component.translatable("gui.deepcatch.infusion_output_full");
        };
        int msgColor = switch (status) {
            case OK -> 0xFF8FE8B0;
            case NEED_CATALYST -> 0xFFF0A860;
            default -> 0xFFAEBCC8;
        };
        g.drawCenteredString(font, msg, panelX, topPos + 98, msgColor);

        // Called last so item tooltips draw over all the text above.
        this.renderTooltip(g, mouseX, mouseY);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Uses the same rectangle as the hover test, but gates the click on canInfuse() instead of
        // the status.
        if (button == 0 && menu.canInfuse() && mouseX >= btnX && mouseX < btnX + btnW
            && mouseY >= btnY && mouseY < btnY + btnH) {
            // Sends button id 0 to the server's menu handler. The chime below plays locally
            // whatever the server decides.
            minecraft.gameMode.handleInventoryButtonClick(menu.containerId, 0);
            minecraft.getSoundManager().play(
                SimpleSoundInstance.forUI(
                    SoundEvents.AMETHYST_BLOCK_CHIME, 1.1f));
            return true;
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }
}
