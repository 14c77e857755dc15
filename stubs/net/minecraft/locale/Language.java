// Stand-in of Minecraft 1.21.1's Language for running Deep Catch.
package net.minecraft.locale;

import com.google.gson.JsonParser;
import java.nio.file.*;
import java.util.*;

public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    public static Language getInstance() { return instance != null ? instance : (instance = load()); }
    public String getOrDefault(String key) { return table.getOrDefault(key, key); }
    public boolean has(String key) { return table.containsKey(key); }

    /**
     * Reads only en_us.json from asset folders on disk and skips jars; Minecraft loads the
     * selected language through its resources.
     */
    private static Language load() {
        Language lang = new Language();
        try {
            for (var url : Collections.list(Language.class.getClassLoader().getResources("assets"))) if (url.getProtocol().equals("file"))
                try (var dirs = Files.list(Path.of(url.toURI()))) {
                    for (Path f : dirs.map(d -> d.resolve("lang/en_us.json")).filter(Files::exists).toList())
                        JsonParser.parseString(Files.readString(f)).getAsJsonObject().entrySet().forEach(e -> lang.table.put(e.getKey(), e.getValue().getAsString()));
                }
        } catch (Exception e) { throw new IllegalStateException("Cannot load en_us.json", e); }
        return lang;
    }
}
