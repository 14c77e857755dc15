// Stand-in of Minecraft 1.21.1's BlockPlaceContext for running Deep Catch.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    protected boolean replaceClicked = true;

    public BlockPlaceContext(UseOnContext c) { super(c.getLevel(), c.getPlayer(), c.getHand(), c.getItemInHand(), c.getHitResult()); replaceClicked = getLevel().getBlockState(super.getClickedPos()).canBeReplaced(this); }
    public BlockPos getClickedPos() { return replaceClicked ? super.getClickedPos() : super.getClickedPos().relative(getClickedFace()); }
    public boolean canPlace() { return replaceClicked || getLevel().getBlockState(getClickedPos()).canBeReplaced(this); }
}
