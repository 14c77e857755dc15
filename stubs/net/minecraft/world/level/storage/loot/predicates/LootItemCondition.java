// Stand-in of Minecraft 1.21.1's LootItemCondition for running Deep Catch.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.*;
import net.neoforged.neoforge.common.loot.*;

public interface LootItemCondition extends Predicate<LootContext> {
    /** Host-internal: the condition types the stand-in decodes, by id. */
    Map<ResourceLocation, MapCodec<? extends LootItemCondition>> TYPES = Map.of(ResourceLocation.parse("neoforge:loot_table_id"), LootTableIdCondition.CODEC);
    /**
     * Only the types in TYPES decode; any other condition id gives an error result.
     */
    Codec<LootItemCondition> DIRECT_CODEC = j -> !j.isJsonObject() ? DataResult.error(() -> "Not an object: " + j) : ResourceLocation.CODEC.fieldOf("condition").decode(j.getAsJsonObject())
        .flatMap(id -> TYPES.containsKey(id) ? TYPES.get(id).decode(j.getAsJsonObject()) : DataResult.<LootItemCondition>error(() -> "stand-in: unknown loot condition " + id));
}
