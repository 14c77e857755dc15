/*
 * An immutable description of one fish species: body shape, rarity, fillet count, barnacle flag
 * and board size. scaleRows maps each body shape to a fixed row count, from 3 for SMALL_ROUND to 8
 * for FLAT.
 */
package com.example.deepcatch.item;

import net.minecraft.world.item.Rarity;

public record FishDefinition(
        String id,
        BodyTemplate template,
        Rarity rarity,
        int fillets,
        boolean hasBarnacle,
        BoardSize boardSize
) {
    public enum BodyTemplate { SMALL_ROUND, STANDARD, LONG, FLAT }
    public enum BoardSize { SMALL, LARGE }

    public int scaleRows() {
        return switch (template) {
            case SMALL_ROUND -> 3;
            case STANDARD -> 6;
            case LONG -> 4;
            case FLAT -> 8;
        };
    }
}
