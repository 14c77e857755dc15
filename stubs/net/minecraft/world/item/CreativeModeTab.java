// Stand-in of Minecraft 1.21.1's CreativeModeTab for running Deep Catch.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Builder b;

    private CreativeModeTab(Builder b) { this.b = b; }
    public static Builder builder() { return new Builder(); }
    public Component getDisplayName() { return b.title; }
    /**
     * Runs the generator on every call and keeps duplicates; Minecraft returns contents built once
     * and rejects duplicate stacks.
     */
    public Collection<ItemStack> getDisplayItems() { List<ItemStack> l = new ArrayList<>(); b.generator.accept(new ItemDisplayParameters(), l::add); return l; }

    public record ItemDisplayParameters() {}

    public interface Output {
        void accept(ItemStack stack);
        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }

    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters params, Output output); }

    public static class Builder {
        private Component title;
        private DisplayItemsGenerator generator;
        public Builder title(Component title) { this.title = title; return this; }
        /**
         * The icon is dropped.
         */
        public Builder icon(Supplier<ItemStack> icon) { return this; }
        public Builder displayItems(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
