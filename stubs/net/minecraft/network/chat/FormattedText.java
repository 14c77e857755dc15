// Stand-in of Minecraft 1.21.1's FormattedText for running Deep Catch.
package net.minecraft.network.chat;

public interface FormattedText {
    String getString();
}
