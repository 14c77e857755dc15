/*
 * Four rod tiers, with stats exposed as public final fields. Going down the list, the zone
 * multiplier rises from 1.25 to 2.2, the speed multiplier falls from 0.9 to 0.6, and durability
 * doubles each step from 128 to 1024. Only MASTER and ABYSSAL have a nonzero hits override and
 * lure.
 */
package com.example.deepcatch.item;

/** Rod tier stats — zoneMult, speedMult, hitsOverride, durability, luckOfTheSea, lure. */
public enum RodTier {
    REINFORCED(1.25f, 0.9f, 0, 128, 1, 0),
    ANGLERS(1.5f, 0.8f, 0, 256, 2, 0),
    MASTER(1.8f, 0.7f, 2, 512, 3, 2),
    ABYSSAL(2.2f, 0.6f, 2, 1024, 3, 3);

    public final float zoneMult;
    public final float speedMult;
    public final int hitsOverride;
    public final int durability;
    public final int luckOfTheSea;
    public final int lure;

    RodTier(float zoneMult, float speedMult, int hitsOverride, int durability, int luckOfTheSea, int lure) {
        this.zoneMult = zoneMult;
        this.speedMult = speedMult;
        this.hitsOverride = hitsOverride;
        this.durability = durability;
        this.luckOfTheSea = luckOfTheSea;
        this.lure = lure;
    }
}
