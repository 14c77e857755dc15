/*
 * Registers the mod's items on one shared item register and builds lookup tables for the fish.
 * Each registerFish call records a FishDefinition and registers four items. It fills
 * FISH_DEFINITIONS, FILLETS, SUSHI and SCALES under the same deepcatch:<name> key, so other code
 * can go from a fish id to its parts. Other registry classes add rods, bait and more to REGISTER,
 * and the creative tab lists whatever it holds. Block items fetch their blocks inside suppliers,
 * so each block resolves only when the registry event creates the item.
 */
package com.example.deepcatch.registry;

import com.example.deepcatch.item.FilletItem;
import com.example.deepcatch.item.FishDefinition;
import com.example.deepcatch.item.KnifeItem;
import com.example.deepcatch.item.KnifeTier;
import com.example.deepcatch.item.ScaleItem;
import com.example.deepcatch.item.SushiItem;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Central registry for all Deep Catch items.
 * Each fish also registers its fillet, sushi and scales items.
 */
public class ModItems {

    /**
     * Other registry classes add their items to this register too. Entries must be added before
     * the item registry event fires, so those classes' init() calls have to run first.
     */
    public static final DeferredRegister.Items REGISTER =
            DeferredRegister.createItems("deepcatch");

    /**
     * Only the tag key is created here; tag data files decide which items carry it.
     */
    public static final TagKey<Item> RAW_FISH_TAG =
            TagKey.create(Registries.ITEM,
                    ResourceLocation.fromNamespaceAndPath("deepcatch", "raw_fish"));

    /**
     * Key for the fillets tag, built the same way as RAW_FISH_TAG.
     */
    public static final TagKey<Item> FILLETS_TAG =
            TagKey.create(Registries.ITEM,
                    ResourceLocation.fromNamespaceAndPath("deepcatch", "fillets"));

    // ── Fish Definitions ─────────────────────────────────────────────
    public static final Map<ResourceLocation, FishDefinition> FISH_DEFINITIONS = new LinkedHashMap<>();

    // ── Fillet Map ───────────────────────────────────────────────────
    public static final Map<ResourceLocation, DeferredItem<FilletItem>> FILLETS = new LinkedHashMap<>();

    // ── Sushi Map ────────────────────────────────────────────────────
    public static final Map<ResourceLocation, DeferredItem<SushiItem>> SUSHI = new LinkedHashMap<>();

    // ── Scale Map ────────────────────────────────────────────────────
    public static final Map<ResourceLocation, DeferredItem<ScaleItem>> SCALES = new LinkedHashMap<>();

    // ── Fish ─────────────────────────────────────────────────────────

    public static final DeferredItem<Item> RIVER_PERCH = registerFish("river_perch",
            FishDefinition.BodyTemplate.SMALL_ROUND, Rarity.COMMON, 1, false, FishDefinition.BoardSize.SMALL);

    /**
     * The arguments, in order, are body template, rarity, fillets count, barnacle flag and board
     * size. All of them are stored in the FishDefinition, and the rarity also goes on the fish
     * item.
     */
    public static final DeferredItem<Item> FEROX_TROUT = registerFish("ferox_trout",
            FishDefinition.BodyTemplate.STANDARD, Rarity.UNCOMMON, 3, false, FishDefinition.BoardSize.SMALL);

    public static final DeferredItem<Item> MUDWHISKER_CATFISH = registerFish("mudwhisker_catfish",
            FishDefinition.BodyTemplate.STANDARD, Rarity.COMMON, 2, false, FishDefinition.BoardSize.SMALL);

    public static final DeferredItem<Item> SWAMP_GAR = registerFish("swamp_gar",
            FishDefinition.BodyTemplate.LONG, Rarity.UNCOMMON, 3, false, FishDefinition.BoardSize.LARGE);

    public static final DeferredItem<Item> GLACIER_COD = registerFish("glacier_cod",
            FishDefinition.BodyTemplate.STANDARD, Rarity.COMMON, 2, false, FishDefinition.BoardSize.SMALL);

    /**
     * One of three fish with the barnacle flag set, along with abyssal grenadier and lantern maw.
     */
    public static final DeferredItem<Item> FROSTFIN_HALIBUT = registerFish("frostfin_halibut",
            FishDefinition.BodyTemplate.FLAT, Rarity.RARE, 4, true, FishDefinition.BoardSize.LARGE);

    public static final DeferredItem<Item> SUNSCALE_SNAPPER = registerFish("sunscale_snapper",
            FishDefinition.BodyTemplate.SMALL_ROUND, Rarity.COMMON, 1, false, FishDefinition.BoardSize.SMALL);

    public static final DeferredItem<Item> REEF_BARRACUDA = registerFish("reef_barracuda",
            FishDefinition.BodyTemplate.LONG, Rarity.UNCOMMON, 3, false, FishDefinition.BoardSize.LARGE);

    public static final DeferredItem<Item> ABYSSAL_GRENADIER = registerFish("abyssal_grenadier",
            FishDefinition.BodyTemplate.LONG, Rarity.RARE, 3, true, FishDefinition.BoardSize.LARGE);

    /**
     * The only fish registered with EPIC rarity.
     */
    public static final DeferredItem<Item> LANTERN_MAW = registerFish("lantern_maw",
            FishDefinition.BodyTemplate.STANDARD, Rarity.EPIC, 4, true, FishDefinition.BoardSize.LARGE);

    public static final DeferredItem<Item> HOGFISH = registerFish("hogfish",
            FishDefinition.BodyTemplate.STANDARD, Rarity.UNCOMMON, 3, false, FishDefinition.BoardSize.SMALL);


    // ── Non-Fish Food ────────────────────────────────────────────────

    public static final DeferredItem<Item> COOKED_FILLET =
            REGISTER.registerSimpleItem("cooked_fillet",
                    new Item.Properties().food(
                            new FoodProperties.Builder().nutrition(6).saturationModifier(0.8f).build()));

    /**
     * Saturation is nutrition × modifier × 2. Shrimp therefore restores 2 hunger and 1.2
     * saturation, the same as a raw fillet, while the cooked fillet above gives 6 hunger and 6 ×
     * 0.8 × 2 = 9.6 saturation.
     */
    public static final DeferredItem<Item> SHRIMP =
            REGISTER.registerSimpleItem("shrimp",
                    new Item.Properties().food(
                            new FoodProperties.Builder().nutrition(2).saturationModifier(0.3f).build()));

    // ── Crops ────────────────────────────────────────────────────────

    public static final DeferredItem<Item> RICE =
            REGISTER.registerSimpleItem("rice",
                    new Item.Properties().food(
                            new FoodProperties.Builder().nutrition(2).saturationModifier(0.4f).build()));

    /**
     * ItemNameBlockItem places the rice crop block but keeps the item's own name, rice_seeds,
     * rather than the block's name.
     */
    public static final DeferredItem<Item> RICE_SEEDS =
            REGISTER.register("rice_seeds",
                    () -> new ItemNameBlockItem(ModBlocks.RICE_CROP.get(), new Item.Properties()));

    /**
     * Gives 4 hunger and 4 saturation (4 × 0.5 × 2).
     */
    public static final DeferredItem<Item> AVOCADO =
            REGISTER.registerSimpleItem("avocado",
                    new Item.Properties().food(
                            new FoodProperties.Builder().nutrition(4).saturationModifier(0.5f).build()));

    /**
     * A plain BlockItem, so it takes the sapling block's name.
     */
    public static final DeferredItem<Item> AVOCADO_SAPLING_ITEM =
            REGISTER.register("avocado_sapling",
                    () -> new BlockItem(ModBlocks.AVOCADO_SAPLING.get(), new Item.Properties()));

    /**
     * registerSimpleBlockItem names the item after the block's own registry id and uses default
     * properties.
     */
    public static final DeferredItem<?> AVOCADO_LOG_ITEM =
            REGISTER.registerSimpleBlockItem(ModBlocks.AVOCADO_LOG);

    public static final DeferredItem<?> AVOCADO_LEAVES_ITEM =
            REGISTER.registerSimpleBlockItem(ModBlocks.AVOCADO_LEAVES);

    // ── Food ─────────────────────────────────────────────────────────

    public static final DeferredItem<Item> SHRIMP_ROLL =
            REGISTER.registerSimpleItem("shrimp_roll",
                    new Item.Properties().food(
                            new FoodProperties.Builder().nutrition(5).saturationModifier(0.7f)
                                    .alwaysEdible().build()));

    // ── Misc ──────────────────────────────────────────────────────────

    public static final DeferredItem<Item> ABYSSAL_PEARL =
            REGISTER.registerSimpleItem("abyssal_pearl",
                    new Item.Properties().rarity(Rarity.EPIC));

    // ── Knives ────────────────────────────────────────────────────────

    public static final DeferredItem<KnifeItem> FLINT_KNIFE =
            registerKnife("flint_knife", KnifeTier.FLINT);
    /**
     * The knives differ only by KnifeTier. registerKnife keeps each DeferredItem typed as
     * KnifeItem.
     */
    public static final DeferredItem<KnifeItem> IRON_KNIFE =
            registerKnife("iron_knife", KnifeTier.IRON);
    public static final DeferredItem<KnifeItem> DIAMOND_KNIFE =
            registerKnife("diamond_knife", KnifeTier.DIAMOND);
    public static final DeferredItem<KnifeItem> KATANA =
            registerKnife("katana", KnifeTier.KATANA);
    public static final DeferredItem<KnifeItem> ZWEIHANDER =
            registerKnife("zweihander", KnifeTier.ZWEIHANDER);

    // ── BlockItems ────────────────────────────────────────────────────

    public static final DeferredItem<?> CUTTING_BOARD_ITEM =
            REGISTER.registerSimpleBlockItem(ModBlocks.CUTTING_BOARD);

    /**
     * The grand board's item; its block shares one block entity type with the normal board.
     */
    public static final DeferredItem<?> GRAND_CUTTING_BOARD_ITEM =
            REGISTER.registerSimpleBlockItem(ModBlocks.GRAND_CUTTING_BOARD);

    public static final DeferredItem<?> FISH_MARKET_ITEM =
            REGISTER.registerSimpleBlockItem(ModBlocks.FISH_MARKET);

    public static final DeferredItem<?> SHRIMP_TRAP_ITEM =
            REGISTER.registerSimpleBlockItem(ModBlocks.SHRIMP_TRAP);

    public static final DeferredItem<?> SUSHI_MAT_ITEM =
            REGISTER.registerSimpleBlockItem(ModBlocks.SUSHI_MAT);

    public static final DeferredItem<?> INFUSION_BASIN_ITEM =
            REGISTER.registerSimpleBlockItem(ModBlocks.INFUSION_BASIN);

    // ── Helper ───────────────────────────────────────────────────────

    private static DeferredItem<Item> registerFish(String name,
                                                    FishDefinition.BodyTemplate body,
                                                    Rarity rarity,
                                                    int fillets,
                                                    boolean hasBarnacle,
                                                    FishDefinition.BoardSize boardSize) {
        // Every id below is built from name. For ferox_trout, the fish item is
        // deepcatch:ferox_trout, its parts are deepcatch:fillet_ferox_trout, sushi_ferox_trout and
        // scales_ferox_trout, and the map key is deepcatch:ferox_trout.
        ResourceLocation fishId = ResourceLocation.fromNamespaceAndPath("deepcatch", name);

        // The maps are declared above the first fish field because static fields initialise top to
        // bottom; declared below, this put would hit a null map. Passing the same name twice would
        // overwrite the earlier definition.
        FISH_DEFINITIONS.put(fishId, new FishDefinition(name, body, rarity, fillets, hasBarnacle, boardSize));

        // The supplier captures fishId, so the FilletItem built later at registration knows its
        // fish. A fillet restores 2 hunger and 2 × 0.3 × 2 = 1.2 saturation.
        DeferredItem<FilletItem> fillet = REGISTER.register("fillet_" + name,
                () -> new FilletItem(fishId, new Item.Properties().food(
                        new FoodProperties.Builder().nutrition(2).saturationModifier(0.3f).build())));
        FILLETS.put(fishId, fillet);

        // Sushi restores 5 hunger and 7 saturation (5 × 0.7 × 2) and can be eaten at full hunger.
        DeferredItem<SushiItem> sushi = REGISTER.register("sushi_" + name,
                () -> new SushiItem(fishId, new Item.Properties().food(
                        new FoodProperties.Builder().nutrition(5).saturationModifier(0.7f).alwaysEdible().build())));
        SUSHI.put(fishId, sushi);

        // Scales get default properties and are not food.
        DeferredItem<ScaleItem> scale = REGISTER.register("scales_" + name,
                () -> new ScaleItem(fishId, new Item.Properties()));
        SCALES.put(fishId, scale);

        // The fish itself is registered last, after its fillet, sushi and scales. It is a plain
        // non-food item carrying only the rarity, and the fish fields hold this return value.
        return REGISTER.registerSimpleItem(name,
                new Item.Properties().rarity(rarity));
    }

    /**
     * Captures the tier; the KnifeItem is built only when the registry event runs the supplier.
     */
    private static DeferredItem<KnifeItem> registerKnife(String name, KnifeTier tier) {
        return REGISTER.register(name,
                () -> new KnifeItem(tier, new Item.Properties()));
    }
}
