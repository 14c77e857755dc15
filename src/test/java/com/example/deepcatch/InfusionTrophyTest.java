/*
 * Tests the infusion basin menu, the effects that imbued gear gives while worn or held, and the
 * trophy plaque that shows a fish and spreads its aura. The basin tests place and open the block,
 * then use load, which gives each item and shift-clicks it from the slot that give parses out of
 * the "(slot n)" output, mapping hotbar slot s to menu slot 31 + s and any other inventory slot to
 * s - 5. equip skips the basin and sets the imbued species component directly on the held item
 * before wearing it. Tests that change the config rely on HostTest to delete and reload it
 * afterwards.
 */
package com.example.deepcatch;

import static com.example.deepcatch.menu.InfusionBasinMenu.Status.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.deepcatch.blockentity.TrophyPlaqueBlockEntity;
import com.example.deepcatch.menu.InfusionBasinMenu;
import com.example.deepcatch.registry.ModDataComponents;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

import org.junit.jupiter.api.Test;

/** J15–J17: the infusion basin, imbued gear effects and trophy plaque auras. */
class InfusionTrophyTest extends HostTest {

    /** Gives an item and returns the inventory slot it went to. */
    int give(String item) { return Integer.parseInt(run("give " + item).replaceAll("(?s).*\\(slot (\\d+)\\).*", "$1")); }

    /** Gives each item and shift-clicks it from the inventory into the open basin. */
    void load(String... items) { for (String i : items) { int s = give(i); run("shift " + (s < 9 ? 31 + s : s - 5)); } }

    /**
     * The cast holds only while the basin screen opened by "use 2 64 0" is open.
     */
    InfusionBasinMenu basin() { return (InfusionBasinMenu) host.player.containerMenu; }

    String infuse() { return run("click 320 160"); } // the Infuse button of the 640×360 screen

    /** Holds the item imbued with a species and wears it there, or keeps it in hand. */
    void equip(String item, String species, String where) {
        // The slot that give reports is selected, so the component is set on that exact item and
        // "wear" moves it.
        run("select " + give(item));
        host.player.getMainHandItem().set(ModDataComponents.IMBUED_SPECIES.get(), ResourceLocation.fromNamespaceAndPath("deepcatch", species));
        if (where != null) run("wear " + where);
    }

    @Test
    void gearAndFourScalesInfuseAndCombatSpeciesTakeThePearl() {
        // The basin sits at 2,64,0 and is opened by using that block.
        run("setblock 2 64 0 deepcatch:infusion_basin");
        assertTrue(run("use 2 64 0").contains("[screen] InfusionBasinScreen"));
        load("minecraft:iron_helmet", "deepcatch:scales_river_perch 4", "deepcatch:abyssal_pearl 2");
        assertTrue(infuse().contains("handled"));
        // Slot 3 is the output slot, holding the helmet now carrying the river perch species.
        assertEquals("1 minecraft:iron_helmet {deepcatch:imbued_species=deepcatch:river_perch}", basin().getSlot(3).getItem().toString());
        assertTrue(basin().getGear().isEmpty() && basin().getScales().isEmpty());
        // With a river perch infusion, both pearls remain in the catalyst slot.
        assertEquals(2, basin().getCatalyst().getCount()); // a utility species leaves the pearl
        run("shift 3");
        // Five barracuda scales go in; four are used, as with the perch, leaving 5 - 4 = 1.
        load("minecraft:iron_sword", "deepcatch:scales_reef_barracuda 5");
        infuse();
        assertEquals("deepcatch:reef_barracuda", basin().getSlot(3).getItem().get(ModDataComponents.IMBUED_SPECIES.get()).toString());
        // This combat species takes one pearl, so the count drops from 2 to 1.
        assertEquals(1, basin().getCatalyst().getCount());
        assertEquals(1, basin().getScales().getCount());
    }

    @Test
    void eachMissingRequirementHasItsStatusAndBlocksTheButton() {
        run("setblock 2 64 0 deepcatch:infusion_basin", "use 2 64 0");
        // A raw glacier cod fits no basin slot, so the status stays NO_GEAR.
        load("deepcatch:glacier_cod"); // neither gear, scales nor pearl: no slot takes it
        assertEquals(NO_GEAR, basin().infuseStatus());
        load("minecraft:iron_boots");
        assertEquals(NO_SCALES, basin().infuseStatus());
        // Three scales give NEED_MORE_SCALES; the fourth one below moves the status on to
        // NEED_CATALYST, because this species needs the pearl.
        load("deepcatch:scales_glacier_cod 3");
        assertEquals(NEED_MORE_SCALES, basin().infuseStatus());
        assertTrue(infuse().contains("ignored"));
        load("deepcatch:scales_glacier_cod 1");
        assertEquals(NEED_CATALYST, basin().infuseStatus());
        assertTrue(infuse().contains("ignored"));
        load("deepcatch:abyssal_pearl");
        assertEquals(OK, basin().infuseStatus());
        // The click at x 287 misses the button, which the Infuse click at x 320 hits.
        assertTrue(run("click 287 160").contains("ignored")); // just beside the button
        infuse();
        load("minecraft:iron_helmet");
        // The infused boots still occupy the output slot, so new gear gives OUTPUT_FULL.
        assertEquals(OUTPUT_FULL, basin().infuseStatus());
        String inv = run("close", "inv"); // what is left goes back to the inventory
        assertTrue(inv.contains("iron_boots {deepcatch:imbued_species=deepcatch:glacier_cod}") && inv.contains("1 minecraft:iron_helmet\n"), inv);
    }

    @Test
    void imbuedArmourAndMainHandGiveCappedSumsButNotTheOffHand() {
        // One river perch piece goes in each armour slot, four levels in all.
        for (String w : new String[] {"head", "chest", "legs", "feet"}) equip("minecraft:iron_helmet", "river_perch", w);
        // The barracuda sword sits in the off hand, so it adds no strength.
        equip("minecraft:iron_sword", "reef_barracuda", "offhand");
        // The swamp gar sword stays in the main hand and counts, giving regeneration.
        equip("minecraft:diamond_sword", "swamp_gar", null);
        String fx = run("tick 20", "effects");
        assertTrue(fx.contains("speed amplifier 2,"), fx); // 4 levels summed, capped at III
        assertTrue(fx.contains("regeneration amplifier 0,") && !fx.contains("strength"), fx);
        // Slot 39 is the head slot in the player inventory's numbering, where the first helmet was
        // worn.
        assertTrue(run("tooltip 39").contains("Imbued: River Perch\n  Infuses Speed 1"));
    }

    @Test
    void categoryCapsAndStrongestWhenStackingIsOff() throws Exception {
        // With both caps set to 0, four hogfish pieces show health boost amplifier 2, and the
        // lantern maw sword shows strength amplifier 0 in place of its own Strength III.
        config("combatMaxLevel", 0);
        config("utilityMaxLevel", 0);
        for (String w : new String[] {"head", "chest", "legs", "feet"}) equip("minecraft:iron_helmet", "hogfish", w);
        equip("minecraft:iron_sword", "lantern_maw", null); // Strength III on its own
        String fx = run("tick 20", "effects");
        assertTrue(fx.contains("health_boost amplifier 2,") && fx.contains("strength amplifier 0,"), fx);
        // With stacking off and the combat cap at 9, health boost drops to amplifier 0, one
        // piece's level, and strength reaches amplifier 2, Strength III.
        config("stackingEnabled", false);
        config("combatMaxLevel", 9);
        fx = run("tick 40", "effects"); // the stronger effects run out first
        assertTrue(fx.contains("health_boost amplifier 0,") && fx.contains("strength amplifier 2,"), fx);
    }

    @Test
    void mountedFishGivesItsAuraWithinTheConfiguredRadius() throws Exception {
        config("auraRadius", 5);
        // Used against 0,63,3, the plaque is placed at 0,64,3.
        run("give deepcatch:trophy_plaque", "use 0 63 3", "give deepcatch:river_perch");
        // Using a fish on the plaque mounts it and empties the hand.
        assertTrue(run("use 0 64 3").contains("hand now 0 minecraft:air"));
        assertTrue(run("render").contains("[render] item 1 deepcatch:river_perch FIXED"));
        // Measured from block centres, z 9.5 lies 6 blocks from the plaque's 3.5, beyond radius 5;
        // z 8.5 below lies exactly 5 and gets speed.
        assertTrue(run("tp 0.5 64 9.5", "tick 20", "effects").contains("no effects"));
        assertTrue(run("tp 0.5 64 8.5", "tick 20", "effects").contains("speed amplifier 0, 600 ticks"));
    }

    @Test
    void plaqueKeepsOneFishGivesItBackAndDropsItWhenBroken() {
        run("give deepcatch:trophy_plaque", "use 0 63 3", "give deepcatch:glacier_cod 2", "use 0 64 3");
        TrophyPlaqueBlockEntity be = (TrophyPlaqueBlockEntity) host.level.getBlockEntity(new BlockPos(0, 64, 3));
        assertTrue(run("use 0 64 3").contains("hand now 1 deepcatch:glacier_cod")); // a second fish is refused
        // Using the plaque with the empty slot 1 selected hands the fish back, leaving the plaque
        // without one.
        assertTrue(run("select 1", "use 0 64 3").contains("hand now 1 deepcatch:glacier_cod"));
        assertFalse(be.hasFish());
        // The fish is mounted again so that breaking the block has something to drop.
        run("select 0", "use 0 64 3");
        // The fish drops at the centre of the broken block, 0.5,64.5,3.5.
        assertTrue(run("setblock 0 64 3 minecraft:air").contains("dropped [minecraft:item at 0.50,64.50,3.50 [1 deepcatch:glacier_cod]]"));
    }
}
