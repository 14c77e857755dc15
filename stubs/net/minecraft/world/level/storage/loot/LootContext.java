// Stand-in of Minecraft 1.21.1's LootContext for running Deep Catch.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootContext {
    private final LootParams params;
    private final ResourceLocation queriedLootTableId;
    private LootContext(LootParams params, ResourceLocation tableId) { this.params = params; queriedLootTableId = tableId; }
    public ServerLevel getLevel() { return params.level; }
    public RandomSource getRandom() { return params.level.random; }
    @SuppressWarnings("unchecked")
    public <T> T getParamOrNull(LootContextParam<T> param) { return (T) params.params.get(param); }
    public ResourceLocation getQueriedLootTableId() { return queriedLootTableId; }

    public static class Builder {
        private final LootParams params;
        private ResourceLocation queriedLootTableId;
        public Builder(LootParams params) { this.params = params; }
        public Builder withQueriedLootTableId(ResourceLocation id) { queriedLootTableId = id; return this; }
        /**
         * The sequence argument is ignored and the level's random is used, where the game can draw
         * from a per-sequence random.
         */
        public LootContext create(Optional<ResourceLocation> sequence) { return new LootContext(params, queriedLootTableId); }
    }
}
