/*
 * Appends one bonus item to generated loot when the loot context's tool is a fishing rod and a
 * random float falls under the configured chance. CODEC reads the shared conditions plus an item
 * id and chance, then builds the modifier through the constructor. codec() returns that same codec
 * for serialization. doApply runs on loot that passed the conditions and only ever adds to it.
 */
package com.example.deepcatch.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

/**
 * Post-roll loot modifier that sprinkles in a single bonus item when the player
 * is fishing (tool has FISHING_ROD) and rolls under the configured chance.
 */
public class AddFishingItemModifier extends LootModifier {

    /**
     * The keys "item" and "chance" are the JSON field names, and fieldOf makes both required, so a
     * file missing either fails to decode.
     */
    public static final MapCodec<AddFishingItemModifier> CODEC = RecordCodecBuilder.mapCodec(inst -> LootModifier.codecStart(inst).and(inst.group(
            ResourceLocation.CODEC.fieldOf("item").forGetter(m -> m.itemId),
            Codec.FLOAT.fieldOf("chance").forGetter(m -> m.chance)
    )).apply(inst, AddFishingItemModifier::new));

    private final ResourceLocation itemId;
    /**
     * This is compared against nextFloat(), which returns values in [0, 1). For example, 0.25
     * gives roughly one bonus in four rolls, 0 never adds, and nothing here clamps values at or
     * above 1, which always add.
     */
    private final float chance;

    public AddFishingItemModifier(LootItemCondition[] conditions, ResourceLocation itemId, float chance) {
        super(conditions);
        this.itemId = itemId;
        this.chance = chance;
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> loot, LootContext context) {
        // The tool parameter can be absent from the context, so it is fetched nullably, and null
        // counts as not fishing.
        ItemStack tool = context.getParamOrNull(LootContextParams.TOOL);
        boolean fishing = tool != null && tool.is(Items.FISHING_ROD);
        // The && short-circuits, so no random number is drawn for loot that is not from fishing.
        if (fishing && context.getRandom().nextFloat() < chance) {
            // The id is resolved at roll time, not at decode time, and the bonus is always a stack
            // of one.
            Item item = BuiltInRegistries.ITEM.get(itemId);
            loot.add(new ItemStack(item));
        }
        return loot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
