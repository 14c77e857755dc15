/*
 * Within biomes of a configured tag, replaces the first fish-tagged stack in the generated loot
 * with a species from a weighted list, or appends that species when no such stack exists. doApply
 * checks, in order, for a non-empty list, an origin position, the biome at that block, and a
 * chance roll. Any failed check returns the loot unchanged. pickWeighted then draws the species
 * from the cumulative weights of the same list.
 */
package com.example.deepcatch.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

/**
 * Chance, within biomes of the configured tag, to swap the vanilla fish result
 * for a biome-specific species drawn from a weighted list.
 */
public class BiomeFishModifier extends LootModifier {

    /**
     * This is one weighted choice: the item is decoded by registry name, and the weight is a plain
     * int with no range check.
     */
    public record FishEntry(Item item, int weight) {
        public static final Codec<FishEntry> CODEC = RecordCodecBuilder.create(inst -> inst.group(
                BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(FishEntry::item),
                Codec.INT.fieldOf("weight").forGetter(FishEntry::weight)
        ).apply(inst, FishEntry::new));
    }

    /**
     * Here chance is decoded with floatRange(0, 1), so a value outside that range fails to load.
     */
    public static final MapCodec<BiomeFishModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> codecStart(inst).and(inst.group(
            TagKey.codec(Registries.BIOME).fieldOf("biome_tag").forGetter(m -> m.biomeTag),
            Codec.floatRange(0f, 1f).fieldOf("chance").forGetter(m -> m.chance),
            FishEntry.CODEC.listOf().fieldOf("fish").forGetter(m -> m.fish)
    )).apply(inst, BiomeFishModifier::new));

    private final TagKey<Biome> biomeTag;
    private final float chance;
    private final List<FishEntry> fish;

    public BiomeFishModifier(LootItemCondition[] conditions, TagKey<Biome> biomeTag, float chance, List<FishEntry> fish) {
        super(conditions);
        this.biomeTag = biomeTag;
        this.chance = chance;
        this.fish = fish;
    }

    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // This is checked first because pickWeighted would otherwise index into an empty list.
        if (fish.isEmpty()) return generatedLoot;
        Vec3 origin = context.getParamOrNull(LootContextParams.ORIGIN);
        if (origin == null) return generatedLoot;
        // BlockPos.containing floors each coordinate, so an origin of (10.7, 63.2, -4.5) samples
        // the biome at block (10, 63, -5).
        Holder<Biome> biome = context.getLevel().getBiome(BlockPos.containing(origin));
        if (!biome.is(biomeTag)) return generatedLoot;
        // The method exits when the roll is at or above chance, so a chance of 0 never swaps and 1
        // always does.
        if (context.getRandom().nextFloat() >= chance) return generatedLoot;

        Item picked = pickWeighted(context);
        // Replace vanilla fish in the loot if present, otherwise append one.
        for (int i = 0; i < generatedLoot.size(); i++) {
            // Only the first fish-tagged stack is replaced, and the new stack has a count of 1
            // whatever the old count was.
            if (generatedLoot.get(i).is(ItemTags.FISHES)) {
                generatedLoot.set(i, new ItemStack(picked));
                return generatedLoot;
            }
        }
        generatedLoot.add(new ItemStack(picked));
        return generatedLoot;
    }

    private Item pickWeighted(LootContext context) {
        int total = fish.stream().mapToInt(FishEntry::weight).sum();
        // nextInt needs a positive total; for example, weights 3 and 1 give a total of 4 and a
        // roll of 0 to 3.
        int roll = context.getRandom().nextInt(total);
        // Subtracting each weight walks the cumulative ranges. With weights 3 and 1, rolls 0 to 2
        // fall below zero at the first entry, and roll 3 falls below zero at the second.
        for (FishEntry entry : fish) {
            roll -= entry.weight();
            if (roll < 0) return entry.item();
        }
        // This is reached only if the loop never drops below zero; with positive weights that sum
        // to the total, the roll always lands earlier.
        return fish.get(fish.size() - 1).item();
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
