// Stand-in of Minecraft 1.21.1's LivingEntity for running Deep Catch.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.*;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

public abstract class LivingEntity extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health = getMaxHealth();
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
    private static EquipmentSlot slot(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND; }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(slot(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(slot(hand), stack); }

    public float getMaxHealth() { return 20f; }
    public float getHealth() { return health; }
    /**
     * Subtracts the full amount, with no armor, invulnerability time, events or death handling,
     * all of which the game applies.
     */
    public boolean hurt(DamageSource source, float amount) { if (!isAlive() || level().isClientSide) return false; health = Math.max(0, health - amount); return true; }
    @Override public boolean isAlive() { return !isRemoved() && health > 0; }

    /**
     * Only stores or updates the effect; the game also checks whether the entity can be affected
     * and fires NeoForge effect events.
     */
    public boolean addEffect(MobEffectInstance inst) { MobEffectInstance old = activeEffects.putIfAbsent(inst.getEffect(), inst); return old == null || old.update(inst); }
    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }
    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }
    @Override public void tick() { super.tick(); activeEffects.values().removeIf(e -> !e.tick(this, () -> {})); }

    /**
     * Sets no use duration, unlike the game.
     */
    public void startUsingItem(InteractionHand hand) { if (!isUsingItem()) { useItem = getItemInHand(hand); usedHand = hand; } }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; }
    /** Host-internal caller: the launcher finishes eating at once. */
    public void completeUsingItem() {
        if (!isUsingItem()) return;
        ItemStack copy = useItem.copy(), result = useItem.finishUsingItem(level(), this);
        result = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, copy, 0, result)).getResultStack();
        if (result != useItem) setItemInHand(usedHand, result);
        useItem = ItemStack.EMPTY;
    }
    /**
     * Ignores props, so no food effects apply as they do in the game, and the sound is printed
     * rather than played.
     */
    public ItemStack eat(Level level, ItemStack food, FoodProperties props) { System.out.println("[sound] minecraft:entity.generic.eat at " + blockPosition()); food.consume(1, this); return food; }
}
