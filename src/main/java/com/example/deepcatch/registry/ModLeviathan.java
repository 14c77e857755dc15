/*
 * Registers the leviathan foods and the trophy statue on their own block and item registers,
 * separate from ModItems.REGISTER. Nothing here is registered until register(modBus) attaches both
 * registers to the mod event bus. The statue item fetches its block inside a supplier, so the
 * block resolves only once blocks are registered. Because these items sit outside
 * ModItems.REGISTER, the creative tab that lists that register does not show them.
 */
package com.example.deepcatch.registry;

import com.example.deepcatch.block.LeviathanStatueBlock;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registrations for the Leviathan items and the trophy statue block,
 * kept in their own deferred registers.
 */
public class ModLeviathan {

    /**
     * Uses the deepcatch namespace, so block ids here share one id space with blocks registered
     * elsewhere under that namespace.
     */
    public static final DeferredRegister.Blocks BLOCKS =
            DeferredRegister.createBlocks("deepcatch");

    /**
     * Shares the deepcatch item namespace with ModItems.REGISTER, so names here must differ from
     * the names there.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems("deepcatch");

    // ── Edible items ─────────────────────────────────────────────────

    public static final DeferredItem<Item> LEVIATHAN_FLESH = ITEMS.register(
            "leviathan_flesh",
            () -> new Item(new Item.Properties()
                    .rarity(Rarity.EPIC)
                    .food(new FoodProperties.Builder()
                            .nutrition(6)
                            .saturationModifier(0.8f)
                            .build())));

    /**
     * Restores 10 hunger and 10 × 1.0 × 2 = 20 saturation and can be eaten at full hunger. The
     * flesh above gives 6 hunger and 9.6 saturation and cannot be eaten at full hunger.
     */
    public static final DeferredItem<Item> LEVIATHAN_FEAST = ITEMS.register(
            "leviathan_feast",
            () -> new Item(new Item.Properties()
                    .rarity(Rarity.EPIC)
                    .food(new FoodProperties.Builder()
                            .nutrition(10)
                            .saturationModifier(1.0f)
                            .alwaysEdible()
                            .build())));

    // ── Trophy statue ────────────────────────────────────────────────

    public static final DeferredBlock<LeviathanStatueBlock> LEVIATHAN_STATUE =
            BLOCKS.register("leviathan_statue",
                    () -> new LeviathanStatueBlock(BlockBehaviour.Properties.of()
                            .mapColor(MapColor.DEEPSLATE)
                            .strength(3.0f)
                            .sound(SoundType.STONE)
                            .noOcclusion()));

    /**
     * Shares the id leviathan_statue with the block, which works because blocks and items are
     * separate registries.
     */
    public static final DeferredItem<Item> LEVIATHAN_STATUE_ITEM = ITEMS.register(
            "leviathan_statue",
            () -> new BlockItem(LEVIATHAN_STATUE.get(), new Item.Properties()
                    .rarity(Rarity.EPIC)));

    // ── Registration hook ────────────────────────────────────────────

    /**
     * Attaches both deferred registers to the given event bus.
     */
    public static void register(IEventBus modBus) {
        // Until both registers are attached here, the holders above stay unbound and get() on them
        // fails.
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
    }
}
