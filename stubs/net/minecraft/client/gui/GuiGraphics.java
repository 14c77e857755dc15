// Stand-in of Minecraft 1.21.1's GuiGraphics for running Deep Catch.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.awt.*;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.*;
import java.util.List;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.*;
import org.joml.Matrix4f;

public class GuiGraphics {
    private static final Map<ResourceLocation, BufferedImage> TEXTURES = new HashMap<>();
    private final Graphics2D graphics;
    private final PoseStack pose = new PoseStack();

    /** Host-internal. */
    public GuiGraphics(BufferedImage image) { graphics = image.createGraphics(); }

    public PoseStack pose() { return pose; }

    private Graphics2D g() {
        Matrix4f m = pose.last().pose();
        graphics.setTransform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m30(), m.m31()));
        return graphics;
    }

    private static BufferedImage texture(ResourceLocation id) {
        return TEXTURES.computeIfAbsent(id, t -> {
            try (InputStream in = GuiGraphics.class.getClassLoader().getResourceAsStream("assets/" + t.getNamespace() + "/" + t.getPath())) { return ImageIO.read(in); }
            catch (Exception missing) { return null; }
        });
    }

    public void fill(int x1, int y1, int x2, int y2, int color) { fillGradient(x1, y1, x2, y2, color, color); }

    public void fillGradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        Graphics2D g = g();
        g.setPaint(new GradientPaint(0, y1, new Color(colorFrom, true), 0, y2, new Color(colorTo, true)));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void blit(ResourceLocation tex, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        blit(tex, x, y, width, height, u, v, width, height, texWidth, texHeight);
    }

    public void blit(ResourceLocation tex, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int texWidth, int texHeight) {
        BufferedImage img = texture(tex);
        // A texture not found draws nothing here; Minecraft shows its missing-texture pattern
        // instead.
        if (img == null) return;
        float sx = (float) img.getWidth() / texWidth, sy = (float) img.getHeight() / texHeight;
        g().drawImage(img, x, y, x + width, y + height, Math.round(u * sx), Math.round(v * sy), Math.round((u + uWidth) * sx), Math.round((v + vHeight) * sy), null);
    }

    public int drawString(Font font, String text, int x, int y, int color) { return drawString(font, text, x, y, color, true); }
    public int drawString(Font font, Component text, int x, int y, int color) { return drawString(font, text.getString(), x, y, color, true); }
    public int drawString(Font font, Component text, int x, int y, int color, boolean shadow) { return drawString(font, text.getString(), x, y, color, shadow); }
    public int drawString(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) { return drawString(font, Font.text(text), x, y, color, shadow); }

    public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
        if (shadow) font.draw(g(), text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000);
        font.draw(g(), text, x, y, color);
        return x + font.width(text) + (shadow ? 1 : 0);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) { drawString(font, text, x - font.width(text) / 2, y, color); }
    public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawCenteredString(font, text.getString(), x, y, color); }

    /**
     * Draws only the item's textures/item PNG, or a grey square with the id's first letter when
     * that is absent; Minecraft renders the item's model.
     */
    public void renderItem(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) return;
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        BufferedImage img = texture(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "textures/item/" + id.getPath() + ".png"));
        if (img == null) { fill(x, y, x + 16, y + 16, 0xFFD8D8D8); drawString(Minecraft.getInstance().font, id.getPath().substring(0, 1).toUpperCase(), x + 5, y + 4, 0xFF303030, false); }
        else g().drawImage(img, x, y, 16, 16, null);
    }

    public void renderTooltip(Font font, ItemStack stack, int x, int y) {
        List<Component> lines = stack.getTooltipLines(Item.TooltipContext.of(Minecraft.getInstance().level), Minecraft.getInstance().player, TooltipFlag.NORMAL);
        int w = lines.stream().mapToInt(font::width).max().orElse(0);
        fill(x + 9, y - 15, x + 19 + w, y - 5 + lines.size() * 10, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) drawString(font, lines.get(i), x + 14, y - 10 + i * 10, 0xFFFFFFFF);
    }
}
