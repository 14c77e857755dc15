// Stand-in of Minecraft 1.21.1's LeavesBlock for running Deep Catch (no decay: leaf distance is not tracked).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;

public class LeavesBlock extends Block {
    public LeavesBlock(Properties properties) { super(properties); }
    @Override protected boolean isRandomlyTicking(BlockState state) { return false; }
}
