// Stand-in of Minecraft 1.21.1's TreeGrower for running Deep Catch: grows the "tree" configured feature found
// in the data on the classpath as a straight trunk of its trunk_provider under a square blob of its foliage_provider.
package net.minecraft.world.level.block.grower;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class TreeGrower {
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree;
    /**
     * The mega tree and flowers keys are ignored, unlike Minecraft.
     */
    public TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) { this.tree = tree; }

    public boolean growTree(ServerLevel level, BlockPos pos, BlockState state, RandomSource random) {
        ResourceLocation id = tree.map(ResourceKey::location).orElse(null);
        var in = id == null ? null : getClass().getClassLoader().getResourceAsStream("data/" + id.getNamespace() + "/worldgen/configured_feature/" + id.getPath() + ".json");
        if (in == null) return false;
        JsonObject c = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonObject("config"), trunk = c.getAsJsonObject("trunk_placer");
        int h = trunk.get("base_height").getAsInt() + random.nextInt(trunk.get("height_rand_a").getAsInt() + 1), r = c.getAsJsonObject("foliage_placer").get("radius").getAsInt();
        // For example, base_height 4, height_rand_a 2 and radius 2 give a trunk 4 to 6 blocks
        // tall, two full 5x5 foliage layers, and a 13-block diamond above the trunk top.
        for (int y = h - 2; y <= h; y++) for (int dx = -r; dx <= r; dx++) for (int dz = -r; dz <= r; dz++)
            if (level.getBlockState(pos.offset(dx, y, dz)).isAir() && (y < h || Math.abs(dx) + Math.abs(dz) < r + 1)) level.setBlock(pos.offset(dx, y, dz), provided(c, "foliage_provider"), 3);
        for (int y = 0; y < h; y++) level.setBlock(pos.above(y), provided(c, "trunk_provider"), 3);
        return true;
    }

    private static BlockState provided(JsonObject config, String key) { return BuiltInRegistries.BLOCK.get(ResourceLocation.parse(config.getAsJsonObject(key).getAsJsonObject("state").get("Name").getAsString())).defaultBlockState(); }
}
