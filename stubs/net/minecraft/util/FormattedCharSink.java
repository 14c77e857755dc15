// Stand-in of Minecraft 1.21.1's FormattedCharSink for running Deep Catch.
package net.minecraft.util;
import net.minecraft.network.chat.Style;

public interface FormattedCharSink {
    boolean accept(int position, Style style, int codePoint);
}
