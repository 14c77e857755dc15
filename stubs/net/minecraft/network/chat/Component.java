// Stand-in of Minecraft 1.21.1's Component for running Deep Catch.
package net.minecraft.network.chat;


public interface Component extends FormattedText {
    Style getStyle();
    static MutableComponent literal(String text) { return new MutableComponent(text, null); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
    static MutableComponent empty() { return literal(""); }
}
