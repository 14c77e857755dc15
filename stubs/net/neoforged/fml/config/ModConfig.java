// Stand-in of NeoForge 21.1's ModConfig for running Deep Catch.
package net.neoforged.fml.config;

public record ModConfig(ModConfig.Type type, IConfigSpec spec, String fileName) {
    public enum Type {
        /**
         * Only COMMON exists in this stub; NeoForge also has CLIENT and SERVER.
         */
        COMMON;

        public String extension() { return name().toLowerCase(java.util.Locale.ROOT); }
    }
}
