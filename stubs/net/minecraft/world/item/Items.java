// Stand-in of Minecraft 1.21.1's Items for running Deep Catch.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = i("air", new BlockItem(Blocks.AIR, p())), OAK_PLANKS = i("oak_planks", new BlockItem(Blocks.OAK_PLANKS, p()));
    /**
     * Cobblestone, oak slab and iron bars are plain items here, so using them places nothing; in
     * Minecraft they are block items.
     */
    public static final Item COBBLESTONE = i("cobblestone", p()), OAK_SLAB = i("oak_slab", p()), IRON_BARS = i("iron_bars", p()),
        EMERALD = i("emerald", p()), STICK = i("stick", p()), STRING = i("string", p()), FLINT = i("flint", p()), IRON_INGOT = i("iron_ingot", p()),
        GOLD_INGOT = i("gold_ingot", p()), DIAMOND = i("diamond", p()), NETHERITE_INGOT = i("netherite_ingot", p()),
        WHEAT = i("wheat", p()), PRISMARINE_SHARD = i("prismarine_shard", p()), PRISMARINE_CRYSTALS = i("prismarine_crystals", p());
    /**
     * Pufferfish and rotten flesh carry no status effects here, unlike Minecraft.
     */
    public static final Item COD = i("cod", food(2, .1f)), SALMON = i("salmon", food(2, .1f)), TROPICAL_FISH = i("tropical_fish", food(1, .1f)),
        PUFFERFISH = i("pufferfish", food(1, .1f)), DRIED_KELP = i("dried_kelp", food(1, .3f)),
        ROTTEN_FLESH = i("rotten_flesh", food(4, .1f));
    public static final Item NAUTILUS_SHELL = i("nautilus_shell", p().rarity(Rarity.UNCOMMON)), BUCKET = i("bucket", p().stacksTo(16)), ENDER_PEARL = i("ender_pearl", p().stacksTo(16)),
        FISHING_ROD = i("fishing_rod", new FishingRodItem(p().durability(64))),
        IRON_SWORD = i("iron_sword", new SwordItem(() -> 250, p())), DIAMOND_SWORD = i("diamond_sword", new SwordItem(() -> 1561, p()));
    public static final Item IRON_HELMET = armor("iron_helmet", ArmorItem.Type.HELMET), IRON_BOOTS = armor("iron_boots", ArmorItem.Type.BOOTS);
    static { BuiltInRegistries.ITEM.tags.put(ItemTags.FISHES, new HashSet<>(List.of(COD, SALMON, TROPICAL_FISH, PUFFERFISH))); }

    private static Item.Properties p() { return new Item.Properties(); }
    private static Item.Properties food(int nutrition, float saturation) { return p().food(new FoodProperties.Builder().nutrition(nutrition).saturationModifier(saturation).build()); }
    private static Item armor(String name, ArmorItem.Type type) { return i(name, new ArmorItem(Holder.direct(new ArmorMaterial(9)), type, p().durability(type.getDurability(15)))); }
    private static Item i(String name, Item.Properties props) { return i(name, new Item(props)); }
    private static Item i(String name, Item item) { BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item); return item; }
}
