// Stand-in of Minecraft 1.21.1's LevelChunk for running Deep Catch.
package net.minecraft.world.level.chunk;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;

public class LevelChunk {
    private final Level level;
    private final int x, z;
    public LevelChunk(Level level, int x, int z) { this.level = level; this.x = x; this.z = z; }
    /**
     * Returns a new filtered copy on each call, not the chunk's live map.
     */
    public Map<BlockPos, BlockEntity> getBlockEntities() { Map<BlockPos, BlockEntity> m = new LinkedHashMap<>(); level.blockEntities().forEach((p, be) -> { if (p.getX() >> 4 == x && p.getZ() >> 4 == z) m.put(p, be); }); return m; }
}
