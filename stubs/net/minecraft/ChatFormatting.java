// Stand-in of Minecraft 1.21.1's ChatFormatting for running Deep Catch.
package net.minecraft;

public enum ChatFormatting {
    DARK_AQUA(0xAAAA), GRAY(0xAAAAAA), BLUE(0x5555FF), GREEN(0x55FF55), AQUA(0x55FFFF), RED(0xFF5555), LIGHT_PURPLE(0xFF55FF), YELLOW(0xFFFF55), WHITE(0xFFFFFF),
    /**
     * Only a subset of the real constants.
     */
    BOLD(null), ITALIC(null), RESET(null);

    private final Integer color;
    ChatFormatting(Integer color) { this.color = color; }
    public Integer getColor() { return color; }
    public boolean isColor() { return color != null; }
}
