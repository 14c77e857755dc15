// Stand-in of Minecraft 1.21.1's Biomes for running Deep Catch.
package net.minecraft.world.level.biome;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public abstract class Biomes {
    /** Host-internal: every key below, registered by Bootstrap. */
    public static final List<ResourceKey<Biome>> ALL = new ArrayList<>();
    /**
     * Only a few vanilla biomes have keys here.
     */
    public static final ResourceKey<Biome> PLAINS = k("plains"), RIVER = k("river"), FROZEN_RIVER = k("frozen_river"),
        SWAMP = k("swamp"), MANGROVE_SWAMP = k("mangrove_swamp"), DEEP_OCEAN = k("deep_ocean"), COLD_OCEAN = k("cold_ocean"), DEEP_COLD_OCEAN = k("deep_cold_ocean"), FROZEN_OCEAN = k("frozen_ocean"),
        DEEP_FROZEN_OCEAN = k("deep_frozen_ocean"), LUKEWARM_OCEAN = k("lukewarm_ocean"), DEEP_LUKEWARM_OCEAN = k("deep_lukewarm_ocean"), WARM_OCEAN = k("warm_ocean");
    private static ResourceKey<Biome> k(String name) { ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(name)); ALL.add(key); return key; }
}
