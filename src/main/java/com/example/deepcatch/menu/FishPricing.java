package com.example.deepcatch.menu;

import com.example.deepcatch.item.FishQuality;
import com.example.deepcatch.registry.ModDataComponents;
import com.example.deepcatch.registry.ModItems;

import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * Catch value in trade-counter units. Prices scale off the base rarity of the
 * fish (BASE map below) and the quality multiplier on fillets.
 */
public final class FishPricing {

    /** Base value per whole-fish item id. */
    private static final Map<String, Integer> BASE = Map.ofEntries(
            Map.entry("river_perch", 1),
            Map.entry("sunscale_snapper", 1),
            Map.entry("mudwhisker_catfish", 1),
            Map.entry("glacier_cod", 1),
            Map.entry("ferox_trout", 2),
            Map.entry("hogfish", 2),
            Map.entry("swamp_gar", 2),
            Map.entry("reef_barracuda", 2),
            Map.entry("frostfin_halibut", 3),
            Map.entry("abyssal_grenadier", 3),
            Map.entry("lantern_maw", 5)
    );

    /** Base value of a fillet (scaled by its quality) and of a cooked fillet. */
    private static final int FILLET_BASE = 3;
    /**
     * A cooked fillet has a flat value; no quality scaling is applied to it.
     */
    private static final int COOKED_FILLET_BASE = 4;

    private FishPricing() {}

    /** Value per unit of this stack. Zero if not buyable. */
    public static int unitValue(ItemStack stack) {
        // Empty stacks are worth 0, so isBuyable rejects them.
        if (stack.isEmpty()) return 0;

        // The fillet tag is checked first. A stack matching both the tag and COOKED_FILLET is
        // priced as a fillet.
        if (stack.is(ModItems.FILLETS_TAG)) {
            // A fillet with no FISH_QUALITY component is priced as GOOD.
            FishQuality q = stack.getOrDefault(ModDataComponents.FISH_QUALITY.get(), FishQuality.GOOD);
            // The value is rounded half up and never drops below 1. For example, a multiplier of
            // 1.5 gives round(4.5) = 5, and 0.1 gives round(0.3) = 0, which is raised to 1.
            return Math.max(1, Math.round(FILLET_BASE * q.valueMultiplier()));
        }
        if (stack.is(ModItems.COOKED_FILLET.get())) {
            return COOKED_FILLET_BASE;
        }
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        // Only items in the deepcatch namespace are priced by path. A same-named item from another
        // namespace is worth 0.
        if (id.getNamespace().equals("deepcatch")) {
            Integer base = BASE.get(id.getPath());
            if (base != null) return base;
        }
        return 0;
    }

    /**
     * Any item that unitValue prices at zero is not buyable.
     */
    public static boolean isBuyable(ItemStack stack) {
        return unitValue(stack) > 0;
    }
}
