/*
 * Registers a trophy plaque under the "deepcatch" namespace as a block, a matching block item and
 * a block entity type, through three deferred registers. Each entry is built lazily by its
 * supplier, so the item and the entity type call TROPHY_PLAQUE.get only once registration runs.
 * Nothing exists until register is called with the mod event bus.
 */
package com.example.deepcatch.registry;

import com.example.deepcatch.block.TrophyPlaqueBlock;
import com.example.deepcatch.blockentity.TrophyPlaqueBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModTrophy {
    public static final DeferredRegister.Blocks BLOCKS =
        DeferredRegister.createBlocks("deepcatch");
    public static final DeferredRegister.Items ITEMS =
        DeferredRegister.createItems("deepcatch");
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "deepcatch");

    /**
     * noOcclusion stops the plaque from hiding the faces of neighbouring blocks.
     */
    public static final DeferredBlock<TrophyPlaqueBlock> TROPHY_PLAQUE = BLOCKS.register("trophy_plaque",
        () -> new TrophyPlaqueBlock(BlockBehaviour.Properties.of()
            .mapColor(MapColor.WOOD).strength(1.5f).sound(SoundType.WOOD)
            .noOcclusion()));

    public static final DeferredItem<Item> TROPHY_PLAQUE_ITEM = ITEMS.register("trophy_plaque",
        () -> new BlockItem(TROPHY_PLAQUE.get(), new Item.Properties()));

    /**
     * The entity type is valid only on the plaque block, and build gets null for its data-fixer
     * type, which the suppression keeps nullness analysis from flagging.
     */
    @SuppressWarnings("DataFlowIssue")
    public static final Supplier<BlockEntityType<TrophyPlaqueBlockEntity>> TROPHY_PLAQUE_BE =
        BLOCK_ENTITIES.register("trophy_plaque",
            () -> BlockEntityType.Builder.of(TrophyPlaqueBlockEntity::new, new Block[]{TROPHY_PLAQUE.get()}).build(null));

    /**
     * Calling get on any entry before these registers have fired fails.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
        BLOCK_ENTITIES.register(bus);
    }
}
