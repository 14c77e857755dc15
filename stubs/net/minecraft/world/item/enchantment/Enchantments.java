// Stand-in of Minecraft 1.21.1's Enchantments for running Deep Catch.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;

public class Enchantments {
    public static final ResourceKey<Enchantment> LUCK_OF_THE_SEA = key("luck_of_the_sea");
    public static final ResourceKey<Enchantment> LURE = key("lure");

    private static ResourceKey<Enchantment> key(String name) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        // Unlike Minecraft, whose enchantments come from data, this stub registers each key in a
        // built-in registry.
        BuiltInRegistries.ENCHANTMENT.register(id, new Enchantment(Component.translatable(id.toLanguageKey("enchantment"))));
        return ResourceKey.create(Registries.ENCHANTMENT, id);
    }
}
