// Stand-in of Minecraft 1.21.1's MutableComponent for running Deep Catch.
package net.minecraft.network.chat;

import java.util.*;
import java.util.regex.*;
import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%])");
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }
    public Style getStyle() { return style; }
    public MutableComponent withStyle(ChatFormatting... formats) { for (ChatFormatting f : formats) style = style.applyFormat(f); return this; }
    public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
    public String getString() {
        StringBuilder sb = new StringBuilder(args == null ? text : format(Language.getInstance().getOrDefault(text)));
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }
    private String format(String pattern) {
        Matcher m = FORMAT.matcher(pattern);
        int[] next = {0};
        return m.replaceAll(r -> {
            if (r.group(2).equals("%")) return "%";
            int i = r.group(1) != null ? Integer.parseInt(r.group(1)) - 1 : next[0]++;
            // A missing argument becomes empty text here; Minecraft rejects the format and shows
            // the raw translation.
            return Matcher.quoteReplacement(i >= args.length ? "" : args[i] instanceof Component c ? c.getString() : String.valueOf(args[i]));
        });
    }
    public String toString() { return getString(); }
}
