// Stand-in of Minecraft 1.21.1's ContainerLevelAccess for running Deep Catch.
package net.minecraft.world.inventory;

import java.util.Optional;
import java.util.function.BiFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    ContainerLevelAccess NULL = new ContainerLevelAccess() { public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> f) { return Optional.empty(); } };
    static ContainerLevelAccess create(Level level, BlockPos pos) { return new ContainerLevelAccess() { public <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> f) { return Optional.ofNullable(f.apply(level, pos)); } }; }
    <T> Optional<T> evaluate(BiFunction<Level, BlockPos, T> f);
}
