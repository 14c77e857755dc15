package com.example.deepcatch.item;

import net.minecraft.world.item.Rarity;

/**
 * Zone width, sweet-spot width, and pointer speed for the rhythm minigame.
 */
public record CatchDifficulty(float zoneWidth, float sweetWidth, float speed) {

    public static CatchDifficulty forRarity(Rarity rarity) {
        // An exhaustive switch, so each new Rarity constant needs a case here.
        return switch (rarity) {
            case COMMON -> new CatchDifficulty(0.30f, 0.12f, 0.017f);
            case UNCOMMON -> new CatchDifficulty(0.22f, 0.09f, 0.022f);
            case RARE -> new CatchDifficulty(0.16f, 0.06f, 0.028f);
            case EPIC -> new CatchDifficulty(0.12f, 0.045f, 0.034f);
        };
    }

    /** Mid-fight escalation: each round shrinks the zones and increases speed. */
    public CatchDifficulty escalate(int round) {
        // Round 0 returns the same values. Round 2 gives shrink 0.7744 and quicken 1.24, so
        // COMMON's zone becomes 0.232 and its speed 0.02108.
        float shrink = (float) Math.pow(0.88, round);
        float quicken = 1.0f + 0.12f * round;
        return new CatchDifficulty(
                this.zoneWidth * shrink,
                this.sweetWidth * shrink,
                this.speed * quicken
        );
    }
}
