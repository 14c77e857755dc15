/*
 * Slowly fills a submerged trap with shrimp on the server tick and hands them out in one stack
 * when harvested. serverTick advances a tick counter only while water is present and the trap is
 * below capacity, turning each full count into one stored shrimp. harvest empties the trap and
 * restarts the count. Both counters persist through the block entity's NBT.
 */
package com.example.deepcatch.block;

import com.example.deepcatch.registry.ModBlockEntities;
import com.example.deepcatch.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

/**
 * Shrimp Trap block entity. While the trap is in water it accumulates
 * progress; every TICKS_PER_SHRIMP it adds one shrimp (max 8).
 */
public class ShrimpTrapBlockEntity extends BlockEntity {

    /**
     * 1200 ticks, one minute at 20 ticks per second, so an empty trap fills in 8 × 1200 = 9600
     * ticks of continuous submersion.
     */
    private static final int TICKS_PER_SHRIMP = 20 * 60;
    private static final int MAX_SHRIMP = 8;

    private int progress = 0;
    private int stored = 0;

    public ShrimpTrapBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SHRIMP_TRAP.get(), pos, state);
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ShrimpTrapBlockEntity trap) {
        boolean submerged = state.getValue(ShrimpTrapBlock.WATERLOGGED)
                || level.getFluidState(pos).getType() == Fluids.WATER;
        // A dry trap pauses rather than resets: progress keeps its value until water returns. A
        // full trap stops counting entirely.
        if (!submerged || trap.stored >= MAX_SHRIMP) return;

        trap.progress++;
        if (trap.progress >= TICKS_PER_SHRIMP) {
            trap.progress = 0;
            trap.stored++;
            // Only adding a shrimp marks the entity dirty; a progress increment on its own does
            // not.
            trap.setChanged();
        }
    }

    /** Takes any stored shrimp, returning a stack of them (possibly empty). */
    public ItemStack harvest() {
        if (stored <= 0) return ItemStack.EMPTY;
        ItemStack out = new ItemStack(ModItems.SHRIMP.get(), stored);
        stored = 0;
        // Resetting progress as well means the first shrimp after a harvest always needs a full
        // interval.
        progress = 0;
        setChanged();
        return out;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("Progress", progress);
        tag.putInt("Stored", stored);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // getInt yields 0 for an absent key, so a tag without these counters loads as an empty
        // trap with no progress.
        this.progress = tag.getInt("Progress");
        this.stored = tag.getInt("Stored");
    }
}
