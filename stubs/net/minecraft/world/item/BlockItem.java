// Stand-in of Minecraft 1.21.1's BlockItem for running Deep Catch.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) { super(properties); this.block = block; BY_BLOCK.put(block, this); }
    public String getDescriptionId() { return block.getDescriptionId(); }
    public InteractionResult useOn(UseOnContext c) {
        BlockPlaceContext ctx = new BlockPlaceContext(c);
        Level level = ctx.getLevel();
        BlockState state = ctx.canPlace() ? block.getStateForPlacement(ctx) : null;
        // Only survival is checked here; Minecraft also fails when an entity obstructs the block's
        // shape.
        if (state == null || !state.canSurvive(level, ctx.getClickedPos()) || !level.setBlock(ctx.getClickedPos(), state, 11)) return InteractionResult.FAIL;
        block.setPlacedBy(level, ctx.getClickedPos(), state, ctx.getPlayer(), ctx.getItemInHand());
        ctx.getItemInHand().consume(1, ctx.getPlayer());
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
