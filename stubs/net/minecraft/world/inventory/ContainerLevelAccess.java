// Stand-in of Minecraft 1.21.1's ContainerLevelAccess for running Deep Catch.
package net.minecraft.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    ContainerLevelAccess NULL = new ContainerLevelAccess() {};
    static ContainerLevelAccess create(Level level, BlockPos pos) { return new ContainerLevelAccess() {}; }
}
