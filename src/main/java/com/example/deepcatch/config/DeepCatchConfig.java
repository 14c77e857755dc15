/*
 * Builds a single NeoForge config spec in a static initializer that runs once, when the class
 * first loads. Settings are split into three sections, catch_minigame, infusion and trophies, by
 * pairing each push with a pop, so every key lands in the section opened just before it. Numeric
 * settings are declared with defineInRange and carry a default plus a minimum and maximum, while
 * switches use define with a boolean default. SPEC is built only after every value handle has been
 * assigned.
 */
package com.example.deepcatch.config;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Gameplay settings for the catch minigame, scale infusion and trophy plaques.
 */
public class DeepCatchConfig {

    /**
     * Assigned last in the static block, after every setting has been defined on the builder.
     */
    public static final ModConfigSpec SPEC;

    // --- Catch skill check ---
    public static final ModConfigSpec.BooleanValue CATCH_MINIGAME_ENABLED;
    public static final ModConfigSpec.BooleanValue MISS_LOSES_FISH;
    public static final ModConfigSpec.IntValue REQUIRED_HITS;
    public static final ModConfigSpec.DoubleValue ZONE_SIZE_MULTIPLIER;
    public static final ModConfigSpec.DoubleValue SPEED_MULTIPLIER;
    public static final ModConfigSpec.BooleanValue PRISTINE_BONUS_ENABLED;

    // --- Scale infusion ---
    public static final ModConfigSpec.BooleanValue INFUSION_STACKING_ENABLED;
    public static final ModConfigSpec.IntValue INFUSION_UTILITY_MAX_LEVEL;
    public static final ModConfigSpec.IntValue INFUSION_COMBAT_MAX_LEVEL;
    public static final ModConfigSpec.IntValue INFUSION_HEALTH_MAX_LEVEL;

    // --- Trophy plaques ---
    public static final ModConfigSpec.IntValue TROPHY_AURA_RADIUS;

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();

        // push opens the catch_minigame section; every key defined until the matching pop is
        // stored under it.
        b.comment("Catch skill check — the timing bar shown when a fish bites.").push("catch_minigame");
        CATCH_MINIGAME_ENABLED = b
                .comment("Enable the catch timing minigame.",
                         "Set false for AFK farms / automation compatibility — fishing reverts to vanilla.")
                .define("enabled", true);
        MISS_LOSES_FISH = b
                .comment("true: a single miss and the fish escapes (nothing gained).",
                         "false: the fish is landed anyway; missing just forfeits the Pristine bonus.")
                .define("missLosesFish", true);
        // Arguments are name, default, minimum and maximum: a default of 3 strikes, allowed from 1
        // to 5.
        REQUIRED_HITS = b.comment("Successful strikes needed to land a fish.")
                .defineInRange("requiredHits", 3, 1, 5);
        // Default 1.0 leaves the zone width unchanged; allowed values run from a quarter to four
        // times.
        ZONE_SIZE_MULTIPLIER = b.comment("Green zone width multiplier. Raise for an easier/more accessible game.")
                .defineInRange("zoneSizeMultiplier", 1.0, 0.25, 4.0);
        SPEED_MULTIPLIER = b.comment("Marker speed multiplier. Lower is slower and easier.")
                .defineInRange("speedMultiplier", 1.0, 0.25, 3.0);
        PRISTINE_BONUS_ENABLED = b
                .comment("Flawless catches mark the fish Pristine, granting one free",
                         "mistake in the cutting board minigame.")
                .define("pristineBonus", true);
        // Closing the section here keeps the infusion keys from being nested inside
        // catch_minigame.
        b.pop();

        b.comment("Scale infusion — imbuing gear with a fish's blessing.").push("infusion");
        INFUSION_STACKING_ENABLED = b
                .comment("Whether wearing multiple pieces with the SAME effect stacks their level.",
                         "false: only the strongest single piece applies (vanilla effect behavior).")
                .define("stackingEnabled", true);
        // Levels are 0-based amplifiers, so the default of 2 means up to level III and the maximum
        // of 9 means level X.
        INFUSION_UTILITY_MAX_LEVEL = b
                .comment("Cap for stacked UTILITY effects (speed, haste, night vision, water",
                         "breathing, luck, regeneration). 0-based: 2 = up to level III.")
                .defineInRange("utilityMaxLevel", 2, 0, 9);
        INFUSION_COMBAT_MAX_LEVEL = b
                .comment("Cap for stacked COMBAT effects (strength, resistance, fire resistance).",
                         "0-based: 1 = up to level II.")
                .defineInRange("combatMaxLevel", 1, 0, 9);
        INFUSION_HEALTH_MAX_LEVEL = b
                .comment("Cap for stacked Health Boost specifically. 0-based and each level is",
                         "+2 hearts: 2 = up to +6 hearts. A full 4-piece set would otherwise reach +8.")
                .defineInRange("healthMaxLevel", 2, 0, 9);
        b.pop();

        b.comment("Trophy plaques — mounted fish that radiate a passive aura.").push("trophies");
        // Default of 16 blocks, allowed from 4 to 64.
        TROPHY_AURA_RADIUS = b
                .comment("Radius in blocks a mounted trophy's aura reaches.",
                         "For reference a beacon is 20-50; 16 covers a hall/small base.")
                .defineInRange("auraRadius", 16, 4, 64);
        b.pop();

        // build runs after the final pop, so all three sections are closed when the spec is made.
        SPEC = b.build();
    }
}
