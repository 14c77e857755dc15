package com.example.deepcatch.event;

import com.example.deepcatch.config.DeepCatchConfig;
import com.example.deepcatch.item.FishBuffs;
import com.example.deepcatch.registry.ModDataComponents;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Applies potion effects from fish-imbued items a player is wearing or holding:
 * the armour slots and the MAIN hand only (never the off-hand or inventory).
 *
 * Levels either sum across items or take the strongest (per config), and each
 * effect is capped by its category (health, combat or utility).
 */
@EventBusSubscriber(modid = "deepcatch")
public class ImbuedEffectHandler {

    /**
     * Every 20 ticks, once a second.
     */
    private static final int SCAN_INTERVAL = 20; // ticks (1 s)
    /**
     * 40 ticks spans two scans, so effects never lapse between refreshes. They fade within 2 s of
     * the item being removed.
     */
    private static final int EFFECT_DURATION = 40;

    /** Accumulated stack info for one effect across all carried items. */
    private static final class Acc {
        int summed = 0;     // sum of (species level + 1) across items — used when stacking on
        int strongest = 0;  // max (species level + 1) — used when stacking off
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        // Server side only.
        if (player.level().isClientSide) return;
        if (player.tickCount % SCAN_INTERVAL != 0) return;

        // Rebuilt each scan, so removed items stop counting at once.
        Map<Holder<MobEffect>, Acc> totals = new HashMap<>();

        // carried fish: the four armour slots + main hand only (no off-hand, no inventory)
        for (EquipmentSlot slot : new EquipmentSlot[]{
                EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            tally(totals, player.getItemBySlot(slot));
        }
        tally(totals, player.getMainHandItem());

        boolean stacking = DeepCatchConfig.INFUSION_STACKING_ENABLED.get();
        for (Map.Entry<Holder<MobEffect>, Acc> e : totals.entrySet()) {
            Holder<MobEffect> effect = e.getKey();
            // Example: two items each contributing 2 give summed 4 (amplifier 3) or strongest 2
            // (amplifier 1), before the cap.
            int chosen = stacking ? e.getValue().summed : e.getValue().strongest;
            // effect amplifier = levels above I, capped by the effect's category
            int amp = Math.min(Math.max(0, chosen - 1), capFor(effect));
            // Ambient, with no particles but the icon shown.
            player.addEffect(new MobEffectInstance(effect, EFFECT_DURATION, amp, true, false, true));
        }
    }

    private static int capFor(Holder<MobEffect> effect) {
        if (effect == MobEffects.HEALTH_BOOST) return DeepCatchConfig.INFUSION_HEALTH_MAX_LEVEL.get();
        if (isCombat(effect)) return DeepCatchConfig.INFUSION_COMBAT_MAX_LEVEL.get();
        return DeepCatchConfig.INFUSION_UTILITY_MAX_LEVEL.get();
    }

    private static boolean isCombat(Holder<MobEffect> effect) {
        return effect == MobEffects.DAMAGE_BOOST
                || effect == MobEffects.DAMAGE_RESISTANCE
                || effect == MobEffects.FIRE_RESISTANCE;
    }

    private static void tally(Map<Holder<MobEffect>, Acc> totals, ItemStack stack) {
        if (stack.isEmpty()) return;
        ResourceLocation species = stack.get(ModDataComponents.IMBUED_SPECIES.get());
        if (species == null) return;

        FishBuffs.Buff buff = FishBuffs.forSpecies(species);
        if (buff == null) return;

        int contribution = FishBuffs.infusionAmplifier(species) + 1;
        // Keyed by effect, so different species granting the same effect add together.
        Acc acc = totals.computeIfAbsent(buff.effect(), k -> new Acc());
        acc.summed += contribution;
        acc.strongest = Math.max(acc.strongest, contribution);
    }

}
