// Stand-in of NeoForge 21.1's LootTableIdCondition for running Deep Catch.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public class LootTableIdCondition implements LootItemCondition {
    public static final MapCodec<LootTableIdCondition> CODEC = MapCodec.of(o -> ResourceLocation.CODEC.fieldOf("loot_table_id").decode(o).map(LootTableIdCondition::new));
    private final ResourceLocation targetLootTableId;
    public LootTableIdCondition(ResourceLocation target) { targetLootTableId = target; }
    public boolean test(LootContext ctx) { return ctx.getQueriedLootTableId().equals(targetLootTableId); }
}
