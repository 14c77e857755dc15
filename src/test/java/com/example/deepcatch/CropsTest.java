package com.example.deepcatch;

import static org.junit.jupiter.api.Assertions.*;

import com.example.deepcatch.registry.ModItems;

import org.junit.jupiter.api.Test;

/** J23 rice and avocado, J24 the creative tab. */
class CropsTest extends HostTest {

    /** J23: rice on farmland (not stone), sapling on dirt; random ticks grow the crop and the data's tree. */
    @Test
    void riceAndAvocadoArePlantedAndGrow() {
        // Seed 1 fixes the randomness. Rice planted on farmland at y 63 appears at y 64; the use
        // at 0 63 0 leaves air and the seed in hand.
        String out = run("seed 1", "setblock 1 63 1 minecraft:farmland", "setblock 1 63 -1 minecraft:dirt", "give deepcatch:rice_seeds 2",
                "give deepcatch:avocado_sapling", "use 1 63 1", "use 0 63 0", "select 1", "use 1 63 -1");
        assertTrue(out.contains("1,64,1: deepcatch:rice_crop[age=0]; hand now 1 deepcatch:rice_seeds")
                && out.contains("0,64,0: minecraft:air; hand now 1 deepcatch:rice_seeds")
                && out.contains("1,64,-1: deepcatch:avocado_sapling[stage=0]"), out);
        // A random tick speed of 4096 over 100 ticks brings rice to age 7 and grows the sapling.
        // The log and leaf positions come from the avocado_tree feature data.
        out = run("gamerule randomTickSpeed 4096", "tick 100", "block 1 64 1", "block 1 64 -1", "block 2 68 -1");
        assertTrue(out.contains("1,64,1: deepcatch:rice_crop[age=7]") && out.contains("1,64,-1: deepcatch:avocado_log[axis=y]")
                && out.contains("2,68,-1: deepcatch:avocado_leaves"), out);
        // recipes to replant
        out = run("give deepcatch:rice", "give deepcatch:avocado", "craft rice_seeds", "craft avocado_sapling");
        assertTrue(out.contains("crafted 1 deepcatch:rice_seeds") && out.contains("crafted 1 deepcatch:avocado_sapling"), out);
    }

    /** J24: the Deep Catch tab lists every ModItems.REGISTER entry. */
    @Test
    void creativeTabListsEveryItem() {
        String out = run("tab");
        assertTrue(out.contains("\"Deep Catch\": " + ModItems.REGISTER.getEntries().size() + " items"), out);
        // Each entry must appear on its own line as "1 <id>"; the newline keeps one id from
        // matching as the prefix of a longer one.
        for (var e : ModItems.REGISTER.getEntries()) assertTrue(out.contains("1 " + e.getId() + "\n"), e.getId().toString());
    }
}
