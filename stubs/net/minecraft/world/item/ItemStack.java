// Stand-in of Minecraft 1.21.1's ItemStack for running Deep Catch.
package net.minecraft.world.item;

import io.netty.buffer.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; if (item != null) components.putAll(this.item.components); }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item item) { return getItem() == item; }
    public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.isIn(tag, getItem()); }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    /**
     * Always shrinks; Minecraft leaves the stack whole for an entity with infinite materials, such
     * as a creative player.
     */
    public void consume(int n, LivingEntity entity) { shrink(n); }
    public ItemStack consumeAndReturn(int n, LivingEntity entity) { ItemStack s = copyWithCount(n); consume(n, entity); return s; }
    public ItemStack split(int n) { ItemStack s = copyWithCount(Math.min(n, getCount())); shrink(s.getCount()); return s; }
    public ItemStack copy() { return copyWithCount(getCount()); }
    public ItemStack copyWithCount(int n) { if (isEmpty()) return EMPTY; ItemStack s = new ItemStack(item, n); s.components.clear(); s.components.putAll(components); return s; }
    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    public <T> T get(DataComponentType<? extends T> type) { return isEmpty() ? null : (T) components.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { T v = get(type); return v != null ? v : fallback; }
    public boolean has(DataComponentType<?> type) { return get(type) != null; }
    public <T> T set(DataComponentType<? super T> type, T value) { return (T) (value == null ? components.remove(type) : components.put(type, value)); }
    public boolean isStackable() { return getMaxStackSize() > 1; }
    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.getItem() == b.getItem() && (a.isEmpty() || a.components.equals(b.components)); }
    public Component getHoverName() { return getItem().getName(this); }
    public ItemEnchantments getEnchantments() { return getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY); }
    public int getDamageValue() { return getOrDefault(DataComponents.DAMAGE, 0); }
    /**
     * No Unbreaking reduction, creative exemption or unbreakable check here, and damage is not
     * clamped to the maximum, unlike Minecraft.
     */
    public void hurtAndBreak(int amount, ServerLevel level, LivingEntity entity, Consumer<Item> onBreak) {
        if (!has(DataComponents.MAX_DAMAGE) || amount <= 0) return;
        set(DataComponents.DAMAGE, getDamageValue() + amount);
        if (getDamageValue() >= get(DataComponents.MAX_DAMAGE)) { Item it = getItem(); shrink(1); onBreak.accept(it); }
    }
    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }
    /**
     * Only the name line, the item's own text and the event; Minecraft also adds enchantments,
     * attribute modifiers and, for advanced tooltips, the item id and durability.
     */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>(List.of(Component.empty().append(getHoverName()).withStyle(getOrDefault(DataComponents.RARITY, Rarity.COMMON).color())));
        getItem().appendHoverText(this, context, lines, flag);
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, player, lines, flag, context));
        return lines;
    }
    private Map<String, DataComponentType<?>> patch() {
        Map<String, DataComponentType<?>> p = new TreeMap<>();
        components.forEach((t, v) -> { if (!v.equals(item.components.get(t))) p.put(t.toString(), t); });
        item.components.keySet().forEach(t -> { if (!components.containsKey(t)) p.put("!" + t, t); });
        return p;
    }
    /**
     * Components are saved as stream-codec byte arrays, removed ones under a leading '!', whereas
     * Minecraft writes each with its NBT codec and refuses an empty stack.
     */
    public Tag save(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag(), comps = new CompoundTag();
        tag.putString("id", getItem().toString());
        tag.putInt("count", getCount());
        patch().forEach((k, t) -> { if (t.streamCodec() != null) { RegistryFriendlyByteBuf b = buf(); if (k.charAt(0) != '!') ((StreamCodec) t.streamCodec()).encode(b, components.get(t)); comps.putByteArray(k, ByteBufUtil.getBytes(b)); } });
        tag.put("components", comps);
        return tag;
    }
    private static RegistryFriendlyByteBuf buf() { return new RegistryFriendlyByteBuf(Unpooled.EMPTY_BUFFER, RegistryAccess.BUILTIN); }
    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
        if (tag.isEmpty()) return EMPTY;
        ItemStack s = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("id"))), tag.getInt("count"));
        CompoundTag comps = tag.getCompound("components");
        for (String k : comps.getAllKeys()) {
            DataComponentType t = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(k.replace("!", "")));
            RegistryFriendlyByteBuf b = buf();
            s.set(t, k.charAt(0) == '!' ? null : t.streamCodec().decode(b.writeBytes(comps.getByteArray(k))));
        }
        return s;
    }
    /**
     * Lists changed and removed components after count and item, which Minecraft's toString leaves
     * out.
     */
    public String toString() {
        StringJoiner j = new StringJoiner(", ", " {", "}").setEmptyValue("");
        if (!isEmpty()) patch().forEach((k, t) -> j.add(k.startsWith("!") ? k : k + "=" + components.get(t)));
        return getCount() + " " + getItem() + j;
    }
}
