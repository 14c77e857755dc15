// Stand-in of Minecraft 1.21.1's I18n for running Deep Catch.
package net.minecraft.client.resources.language;

import net.minecraft.locale.Language;

public class I18n {
    public static boolean exists(String key) { return Language.getInstance().has(key); }
}
