/*
 * Tests the sushi mat that rolls nori, rice, avocado and a fillet or shrimp into two pieces, the
 * eaten sushi's timed effect, the fish market that pays emeralds for its inputs, and the shrimp
 * trap that fills over time. open places a block against 0,63,2 and uses it at 0,64,2, and tests
 * then move items with shift-clicks into the open menu, where hotbar slot i is menu slot 32 + i.
 * give adds a stack directly to the inventory so a fish quality component can be set on it, and
 * count totals an item across the 36 main inventory slots, leaving out armour and the off hand.
 */
package com.example.deepcatch;

import static org.junit.jupiter.api.Assertions.*;

import com.example.deepcatch.item.FishQuality;
import com.example.deepcatch.menu.FishMarketMenu;
import com.example.deepcatch.registry.ModDataComponents;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

/** J12 sushi mat, J13 eating sushi, J14 fish market, J18 shrimp trap. */
class KitchenTest extends HostTest {

    // Roll / Sell sit at leftPos + 60, topPos + 48 of the 176×182 mat / 176×166 market on the 640×360 GUI.
    static final String ROLL = "click 300 140", SELL = "click 300 150";

    /**
     * ResourceLocation.parse accepts ids with or without namespace, reading plain ones under
     * minecraft.
     */
    static Item item(String id) { return BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)); }

    void give(String id, int n, FishQuality q) {
        ItemStack s = new ItemStack(item(id), n);
        if (q != null) s.set(ModDataComponents.FISH_QUALITY.get(), q);
        host.player.getInventory().add(s);
    }

    /**
     * Indexes the open menu's slots, not the player inventory; on the mat, slot 4 is the output.
     */
    ItemStack slot(int i) { return host.player.containerMenu.getSlot(i).getItem(); }

    int count(String id) {
        Inventory inv = host.player.getInventory();
        int n = 0;
        for (int i = 0; i < 36; i++) if (inv.getItem(i).is(item(id))) n += inv.getItem(i).getCount();
        return n;
    }

    /** Places the block at 0,64,2 and uses it; hotbar slot i is then menu slot {@code firstHotbar + i}. */
    void open(String block) { run("give deepcatch:" + block, "use 0 63 2", "use 0 64 2"); }

    /**
     * Dried kelp is the nori that the mat needs.
     */
    void ingredients(int n) { run("give minecraft:dried_kelp " + n, "give deepcatch:rice " + n, "give deepcatch:avocado " + n); }

    @Test
    void matRollsFilletKeepingQualityAndShrimp() {
        open("sushi_mat");
        ingredients(2);
        // The fillet lands in hotbar slot 3, after kelp, rice and avocado.
        give("deepcatch:fillet_river_perch", 1, FishQuality.PERFECT);
        run("give deepcatch:shrimp", "shift 32", "shift 33", "shift 34", "shift 35");
        // One roll uses one kelp, rice and avocado with the single fillet and makes two sushi.
        assertTrue(run(ROLL).contains("handled"));
        assertEquals(2, slot(4).getCount());
        assertTrue(slot(4).is(item("deepcatch:sushi_river_perch")));
        assertEquals(FishQuality.PERFECT, slot(4).get(ModDataComponents.FISH_QUALITY.get()));
        // The output is shifted out and the shrimp in hotbar slot 4 goes in as menu slot 36; the
        // second kelp, rice and avocado make the shrimp roll.
        run("shift 4", "shift 36", ROLL);
        assertEquals("2 deepcatch:shrimp_roll", slot(4).toString());
        // The two sushi shifted out of the output are now in the inventory.
        assertEquals(2, count("deepcatch:sushi_river_perch"));
    }

    @Test
    void matRefusesMissingIngredientOrFullOutputAndGivesBackOnClose() {
        open("sushi_mat");
        run("give deepcatch:rice", "give deepcatch:avocado", "give deepcatch:fillet_glacier_cod 2", "give minecraft:stick");
        assertTrue(run("shift 35").contains("nothing moved"));          // a stick fits no mat slot
        run("shift 32", "shift 33", "shift 34");
        assertTrue(run(ROLL).contains("ignored"));                       // no nori
        assertTrue(slot(4).isEmpty());
        run("give minecraft:dried_kelp 2", "shift 32");
        // Setting the output slot directly sets up the full-stack case without crafting 63 sushi.
        host.player.containerMenu.getSlot(4).set(new ItemStack(item("deepcatch:sushi_glacier_cod"), 63));
        assertTrue(run(ROLL).contains("ignored"));                       // 63 + 2 > 64
        host.player.containerMenu.getSlot(4).set(new ItemStack(item("deepcatch:shrimp_roll"), 62));
        // With a different item in the output slot, the roll is still made and placed in the
        // inventory.
        assertTrue(run(ROLL).contains("handled"));                       // other item: the roll goes to the inventory
        assertEquals(62, slot(4).getCount());
        // The fillet had no quality, so the sushi in hotbar slot 0 has none.
        assertNull(host.player.getInventory().getItem(0).get(ModDataComponents.FISH_QUALITY.get()));
        assertEquals(2, count("deepcatch:sushi_glacier_cod"));
        // On close, ingredients left in the mat and the output stack go back to the inventory.
        run("close");
        assertEquals(1, count("minecraft:dried_kelp"));
        assertEquals(1, count("deepcatch:fillet_glacier_cod"));
        assertEquals(62, count("deepcatch:shrimp_roll"));
    }

    @Test
    void sushiEffectLastsSixtySecondsTimesQuality() {
        give("deepcatch:sushi_river_perch", 1, FishQuality.PERFECT);
        run("use");
        // A PERFECT river perch sushi gives 2400 ticks of speed.
        assertEquals(2400, host.player.getEffect(MobEffects.MOVEMENT_SPEED).getDuration());
        run("give deepcatch:sushi_lantern_maw", "use");
        MobEffectInstance e = host.player.getEffect(MobEffects.DAMAGE_BOOST);
        // The lantern maw sushi, with no quality component, gives 1200 ticks, sixty seconds.
        assertEquals(1200, e.getDuration());
        assertEquals(1, e.getAmplifier());
        // Eating used up the single sushi in hotbar slot 0.
        assertTrue(host.player.getInventory().getItem(0).isEmpty());
    }

    @Test
    void marketPaysSellableStacksAndLeavesTheRest() {
        open("fish_market");
        run("give deepcatch:river_perch 3", "give deepcatch:lantern_maw 2", "give deepcatch:cooked_fillet");
        give("deepcatch:fillet_swamp_gar", 2, FishQuality.PERFECT);
        give("deepcatch:fillet_hogfish", 1, FishQuality.DAMAGED);
        run("give minecraft:stick 4", "shift 33", "shift 34", "shift 35", "shift 36", "shift 37", "shift 38");
        FishMarketMenu m = (FishMarketMenu) host.player.containerMenu;
        // One term per input stack, in shift order: 3 perch, 2 lantern maw, the cooked fillet, 2
        // PERFECT gar fillets, 1 DAMAGED hogfish fillet, for 30 in all.
        assertEquals(3 + 10 + 4 + 12 + 1, m.currentPayout());
        assertTrue(m.hasUnsellableItem());
        run(SELL);
        assertEquals(30, count("minecraft:emerald"));
        assertEquals(0, m.currentPayout());
        // Selling leaves the sticks in slot 5, the sixth stack shifted in.
        assertEquals("4 minecraft:stick", slot(5).toString());
        assertTrue(run(SELL).contains("ignored"));                       // nothing sellable: the button stays off
        run("close");
        assertEquals(4, count("minecraft:stick"));
    }

    @Test
    void marketPaysLargeSumsInFullStacks() {
        open("fish_market");
        // Two clicks pick up the hotbar 0 stack and drop it into input 0, which shift-clicking
        // does not do here.
        run("give deepcatch:lantern_maw 64", "click 245 245", "click 255 130", SELL); // hotbar 0 to input 0 by clicks
        // 64 lantern maw at 5 each pay 320 emeralds.
        assertEquals(320, count("minecraft:emerald"));
        // Paid as full stacks, 320 emeralds are five stacks of 64, the first filling slot 0.
        assertEquals(64, host.player.getInventory().getItem(0).getCount());
    }

    @Test
    void trapInWaterCatchesAShrimpAMinuteUpToEight() {
        // Used against 2,63,0 facing east, the trap goes into water at 3,63,0 and is waterlogged;
        // the second, placed at 0,64,-2, is dry.
        assertTrue(run("give deepcatch:shrimp_trap 2", "use 2 63 0 east").contains("shrimp_trap[waterlogged=true]"));
        assertTrue(run("use 0 63 -2").contains("shrimp_trap[waterlogged=false]"));
        run("tick 1199", "use 3 63 0");
        assertEquals(0, count("deepcatch:shrimp"));
        // At 1200 ticks, one minute, the trap has one shrimp.
        run("tick 1", "use 3 63 0");
        assertEquals(1, count("deepcatch:shrimp"));
        // 12000 more ticks would be ten minutes of catches; the cap leaves 8, so 1 + 8 = 9.
        run("tick 12000", "use 3 63 0", "use 0 64 -2");                 // capped at 8; the dry trap catches nothing
        assertEquals(9, count("deepcatch:shrimp"));
    }
}
