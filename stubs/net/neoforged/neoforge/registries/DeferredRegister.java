// Stand-in of NeoForge 21.1's DeferredRegister for running Deep Catch.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final String namespace;
    private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(ResourceKey<? extends Registry<T>> key, String namespace) { this.key = key; this.namespace = namespace; }
    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) { return new DeferredRegister<>(key, namespace); }
    public static Items createItems(String modid) { return new Items(modid); }
    public static Blocks createBlocks(String modid) { return new Blocks(modid); }
    public static DataComponents createDataComponents(String modid) { return new DataComponents(modid); }
    /**
     * This stub accepts entries at any time, unlike NeoForge, which throws once the RegisterEvent
     * for this register has fired.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) {
        DeferredHolder<T, I> h = createHolder(ResourceKey.create(key, ResourceLocation.fromNamespaceAndPath(namespace, name)));
        if (entries.putIfAbsent(h, sup) != null) throw new IllegalArgumentException("Duplicate registration " + name);
        return h;
    }
    protected <I extends T> DeferredHolder<T, I> createHolder(ResourceKey<T> id) { return new DeferredHolder<>(id); }
    /**
     * Calling this twice adds a second listener in this stub, unlike NeoForge, which throws when a
     * DeferredRegister is registered to more than one event bus.
     */
    public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, e -> entries.forEach((h, sup) -> e.register(key, h.getId(), sup::get))); }
    public Collection<DeferredHolder<T, ? extends T>> getEntries() { return Collections.unmodifiableSet(entries.keySet()); }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) { super(Registries.ITEM, namespace); }
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> sup) { return (DeferredItem<I>) super.register(name, sup); }
        protected <I extends Item> DeferredHolder<Item, I> createHolder(ResourceKey<Item> id) { return new DeferredItem<>(id); }
        public DeferredItem<Item> registerSimpleItem(String name, Item.Properties props) { return register(name, () -> new Item(props)); }
        public DeferredItem<BlockItem> registerSimpleBlockItem(Holder<Block> block) { return register(block.unwrapKey().get().location().getPath(), () -> new BlockItem(block.value(), new Item.Properties())); }
    }

    public static class Blocks extends DeferredRegister<Block> {
        protected Blocks(String namespace) { super(Registries.BLOCK, namespace); }
        public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> sup) { return (DeferredBlock<B>) super.register(name, sup); }
        protected <I extends Block> DeferredHolder<Block, I> createHolder(ResourceKey<Block> id) { return new DeferredBlock<>(id); }
    }

    public static class DataComponents extends DeferredRegister<DataComponentType<?>> {
        protected DataComponents(String namespace) { super(Registries.DATA_COMPONENT_TYPE, namespace); }
        public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(String name, UnaryOperator<DataComponentType.Builder<D>> b) { return register(name, () -> b.apply(DataComponentType.builder()).build()); }
    }
}
