// Stand-in of Minecraft 1.21.1's Font for running Deep Catch.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.util.FormattedCharSequence;

/** Monospaced: 6 pixels a character. */
public class Font {
    private static final java.awt.Font AWT = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10);

    /**
     * Every character counts 6 pixels here; Minecraft's Font sums each glyph's own width.
     */
    public int width(String text) { return 6 * text.length(); }
    public int width(Component text) { return width(text.getString()); }
    public int width(FormattedCharSequence text) { return width(text(text)); }

    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String para : text.getString().split("\n")) {
            String line = "";
            for (String word : para.split(" ")) {
                String next = line.isEmpty() ? word : line + " " + word;
                if (width(next) > maxWidth && !line.isEmpty()) { lines.add(FormattedCharSequence.forward(line, Style.EMPTY)); line = word; } else line = next;
            }
            lines.add(FormattedCharSequence.forward(line, Style.EMPTY));
        }
        return lines;
    }

    static String text(FormattedCharSequence seq) {
        StringBuilder sb = new StringBuilder();
        seq.accept((index, style, codePoint) -> { sb.appendCodePoint(codePoint); return true; });
        return sb.toString();
    }

    void draw(Graphics2D g, String text, int x, int y, int color) {
        g.setColor(new Color((color & 0xFC000000) == 0 ? color | 0xFF000000 : color, true));
        try { g.setFont(AWT); g.drawString(text, x, y + 8); }
        catch (Throwable noFonts) { for (int i = 0; i < text.length(); i++) if (text.charAt(i) != ' ') g.fillRect(x + 6 * i, y + 1, 5, 7); }
    }
}
