// Stand-in of Minecraft 1.21.1's LootParams for running Deep Catch.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootParams {
    final ServerLevel level;
    final Map<LootContextParam<?>, Object> params;
    private LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params) { this.level = level; this.params = params; }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();
        public Builder(ServerLevel level) { this.level = level; }
        public <T> Builder withParameter(LootContextParam<T> param, T value) { params.put(param, value); return this; }
        /**
         * Ignores set, where the game rejects missing required or disallowed parameters.
         */
        public LootParams create(LootContextParamSet set) { return new LootParams(level, params); }
    }
}
