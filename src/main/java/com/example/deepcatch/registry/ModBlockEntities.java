/*
 * Registers the block entity types for the cutting boards and the shrimp trap. Each type looks up
 * its valid blocks inside its supplier, so the lookup happens only when the registry event builds
 * the type, after the blocks exist.
 */
package com.example.deepcatch.registry;

import com.example.deepcatch.block.CuttingBoardBlockEntity;
import com.example.deepcatch.block.ShrimpTrapBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> REGISTER =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "deepcatch");

    /**
     * One type serves both the normal and the grand cutting board, and both are listed as its
     * valid blocks. build(null) supplies no data-fixer type.
     */
    public static final Supplier<BlockEntityType<CuttingBoardBlockEntity>> CUTTING_BOARD =
            REGISTER.register("cutting_board",
                    () -> BlockEntityType.Builder.of(CuttingBoardBlockEntity::new,
                            new Block[]{ModBlocks.CUTTING_BOARD.get(),
                            ModBlocks.GRAND_CUTTING_BOARD.get()}
                    ).build(null));

    public static final Supplier<BlockEntityType<ShrimpTrapBlockEntity>> SHRIMP_TRAP =
            REGISTER.register("shrimp_trap",
                    () -> BlockEntityType.Builder.of(ShrimpTrapBlockEntity::new,
                            new Block[]{ModBlocks.SHRIMP_TRAP.get()}
                    ).build(null));
}
