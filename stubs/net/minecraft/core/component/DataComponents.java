// Stand-in of Minecraft 1.21.1's DataComponents for running Deep Catch.
package net.minecraft.core.component;

import net.minecraft.network.codec.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = r("max_stack_size", null), MAX_DAMAGE = r("max_damage", null), DAMAGE = r("damage", ByteBufCodecs.VAR_INT);
    public static final DataComponentType<Rarity> RARITY = r("rarity", null);
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = r("enchantments", null);
    public static final DataComponentType<FoodProperties> FOOD = r("food", null);

    /**
     * Sets no persistent codec, and a network codec only for damage; Minecraft gives each both.
     */
    private static <T> DataComponentType<T> r(String name, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        DataComponentType<T> type = DataComponentType.<T>builder().networkSynchronized(codec).build();
        BuiltInRegistries.DATA_COMPONENT_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }
}
