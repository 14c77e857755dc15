/*
 * Adds one extra fish from the mod's own fish set when the loot context's attacking entity is a
 * living entity with the BAITED effect and a random roll falls under the configured chance.
 * doApply checks the entity, then the effect, then rolls. It then calls randomModFish, which picks
 * a key of ModItems.FISH_DEFINITIONS and resolves it through the item registry. Existing loot is
 * never removed or replaced.
 */
package com.example.deepcatch.loot;

import com.example.deepcatch.registry.ModEffects;
import com.example.deepcatch.registry.ModItems;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

/**
 * Adds an extra chance to pull a fish when the fisher is under
 * {@code ModEffects.BAITED}. Keeps the vanilla pipeline intact; just shakes a bit
 * more fish out of the pond when bait is active.
 */
public class BaitedLuckModifier extends LootModifier {

    /**
     * Apart from the shared conditions, only a required "chance" field is read from data.
     */
    public static final MapCodec<BaitedLuckModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> LootModifier.codecStart(inst).and(
            Codec.FLOAT.fieldOf("chance").forGetter(m -> m.chance)
    ).apply(inst, BaitedLuckModifier::new));

    private final float chance;

    public BaitedLuckModifier(LootItemCondition[] conditions, float chance) {
        super(conditions);
        this.chance = chance;
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> loot, LootContext context) {
        Entity fisher = context.getParamOrNull(LootContextParams.ATTACKING_ENTITY);
        // The instanceof pattern also rejects null, so loot with no attacking entity, or a
        // non-living one, passes through unchanged.
        if (!(fisher instanceof LivingEntity living)) return loot;
        // The effect is checked before the roll, so only baited fishers consume a random draw.
        if (!living.hasEffect(ModEffects.BAITED)) return loot;
        if (context.getRandom().nextFloat() < chance) {
            ItemStack fish = randomModFish(context);
            // randomModFish returns an empty stack when no fish definitions exist; that stack is
            // skipped rather than added.
            if (!fish.isEmpty()) loot.add(fish);
        }
        return loot;
    }

    /** Returns a uniformly random fish from the mod's FISH_DEFINITIONS. */
    private static ItemStack randomModFish(LootContext context) {
        // The keys are copied into a list so one can be chosen by index, each with equal odds.
        // With 11 keys, nextInt(11) yields 0 to 10, one index per key.
        List<ResourceLocation> ids = new ArrayList<>(ModItems.FISH_DEFINITIONS.keySet());
        // This guards nextInt, which rejects a bound of zero.
        if (ids.isEmpty()) return ItemStack.EMPTY;
        ResourceLocation pick = ids.get(context.getRandom().nextInt(ids.size()));
        Item item = BuiltInRegistries.ITEM.get(pick);
        return new ItemStack(item);
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
