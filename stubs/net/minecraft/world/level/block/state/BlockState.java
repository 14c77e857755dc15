// Stand-in of Minecraft 1.21.1's BlockState for running Deep Catch.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> table;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, BlockState> table) { this.block = block; this.values = values; this.table = table; table.put(values, this); }
    public Block getBlock() { return block; }
    public boolean is(Block b) { return block == b; }
    public boolean isAir() { return block == Blocks.AIR; }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> p) { if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block); return (T) values.get(p); }
    /**
     * Unlike the game, which throws when v is not one of p's possible values, this stub accepts
     * any value and makes a new state for it on first use instead of finding a precomputed one.
     */
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V v) {
        getValue(p);
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(p, v);
        return table.containsKey(m) ? table.get(m) : new BlockState(block, m, table);
    }
    public boolean hasBlockEntity() { return block instanceof EntityBlock; }
    public FluidState getFluidState() { return block.getFluidState(this); }
    public boolean isRandomlyTicking() { return block.isRandomlyTicking(this); }
    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { block.randomTick(this, level, pos, random); }
    public boolean canSurvive(Level level, BlockPos pos) { return block.canSurvive(this, level, pos); }
    public boolean canBeReplaced(BlockPlaceContext ctx) { return block.canBeReplaced(this, ctx); }
    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moved) { block.onRemove(this, level, pos, newState, moved); }
    public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) { return block.useItemOn(stack, this, level, hit.getBlockPos(), player, hand, hit); }
    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) { return block.useWithoutItem(this, level, hit.getBlockPos(), player, hit); }
    @Override public String toString() {
        StringJoiner j = new StringJoiner(",", "[", "]").setEmptyValue("");
        values.forEach((p, v) -> j.add(p + "=" + (v instanceof StringRepresentable s ? s.getSerializedName() : v)));
        // The game prints the block as Block{id}; this stub prints the bare id.
        return BuiltInRegistries.BLOCK.getKey(block) + j.toString();
    }
}
