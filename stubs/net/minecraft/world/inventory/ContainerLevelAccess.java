// Stand-in of Minecraft 1.21.1's ContainerLevelAccess for running Deep Catch.
package net.minecraft.world.inventory;

import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    ContainerLevelAccess NULL = new ContainerLevelAccess() {};
    static ContainerLevelAccess create(Level level, BlockPos pos) {
        return new ContainerLevelAccess() { public <T> T evaluate(BiFunction<Level, BlockPos, T> f, T orElse) { return f.apply(level, pos); } };
    }
    /** The function applied to the level and position, or orElse where there is none (NULL, the client's side). */
    default <T> T evaluate(BiFunction<Level, BlockPos, T> f, T orElse) { return orElse; }
}
