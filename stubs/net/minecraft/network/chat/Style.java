// Stand-in of Minecraft 1.21.1's Style for running Deep Catch.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, boolean bold) {
    public static final Style EMPTY = new Style(null, false);
    public TextColor getColor() { return color; }
    public boolean isBold() { return bold; }
    /**
     * Italic and underline are dropped; Minecraft keeps them.
     */
    public Style applyFormat(ChatFormatting f) { return f == ChatFormatting.RESET ? EMPTY : f.isColor() ? new Style(TextColor.fromLegacyFormat(f), bold) : new Style(color, bold || f == ChatFormatting.BOLD); }
}
