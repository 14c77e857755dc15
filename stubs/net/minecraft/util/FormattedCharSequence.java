// Stand-in of Minecraft 1.21.1's FormattedCharSequence for running Deep Catch.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

public interface FormattedCharSequence {
    boolean accept(FormattedCharSink sink);
    static FormattedCharSequence forward(String text, Style style) { return sink -> { int[] cps = text.codePoints().toArray(); for (int i = 0; i < cps.length; i++) if (!sink.accept(i, style, cps[i])) return false; return true; }; }
}
