/*
 * Five knife tiers, each holding fixed stats. Going down the list, strip width and precision
 * window grow, damage chance falls from 0.35 to 0.04, and durability rises from 60 to 2000.
 * KnifeItem reads durability when it is constructed and uses the other two stats for its tooltip.
 */
package com.example.deepcatch.item;

/** Knife tier stats — stripWidth, precisionWindow, damageChance, durability. */
public enum KnifeTier {
    FLINT(1, 4, 0.35f, 60),
    IRON(2, 6, 0.25f, 250),
    DIAMOND(3, 8, 0.15f, 800),
    KATANA(4, 10, 0.08f, 1200),
    ZWEIHANDER(6, 12, 0.04f, 2000);

    private final int stripWidth;
    private final int precisionWindow;
    private final float damageChance;
    private final int durability;

    KnifeTier(int stripWidth, int precisionWindow, float damageChance, int durability) {
        this.stripWidth = stripWidth;
        this.precisionWindow = precisionWindow;
        this.damageChance = damageChance;
        this.durability = durability;
    }

    public int stripWidth() { return stripWidth; }
    public int precisionWindow() { return precisionWindow; }
    public float damageChance() { return damageChance; }
    public int durability() { return durability; }
}
