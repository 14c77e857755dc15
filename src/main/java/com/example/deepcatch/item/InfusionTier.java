package com.example.deepcatch.item;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * Decides which species need a catalyst for infusion.
 */
public final class InfusionTier {

    /** Species that require a catalyst for infusion. */
    private static final Set<String> COMBAT_SPECIES = Set.of(
            "reef_barracuda",
            "frostfin_halibut",
            "hogfish",
            "glacier_cod",
            "lantern_maw"
    );

    private InfusionTier() {}

    public static boolean requiresCatalyst(ResourceLocation fishId) {
        // Null ids and ids from other namespaces never need a catalyst.
        if (fishId == null || !fishId.getNamespace().equals("deepcatch")) return false;
        return COMBAT_SPECIES.contains(fishId.getPath());
    }
}
