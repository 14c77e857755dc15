package com.example.deepcatch;

import static org.junit.jupiter.api.Assertions.*;

import com.example.deepcatch.block.CuttingBoardBlockEntity;
import com.example.deepcatch.item.FishQuality;
import com.example.deepcatch.network.FinishFilletingPayload;
import com.example.deepcatch.registry.ModDataComponents;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

/** J9–J11: the cutting board's screen and the server's rules, knife, fillet and scale tooltips, smelting. */
class CuttingBoardTest extends HostTest {

    static final BlockPos POS = new BlockPos(1, 64, 0);

    /** Sets a board at POS and uses it holding the given fish. */
    String put(String board, String fish, boolean pristine) {
        String g = run("setblock 1 64 0 deepcatch:" + board, "give deepcatch:" + fish);
        // Selects the hotbar slot the give landed in, read from the "(slot N)" text of its output.
        run("select " + g.replaceAll("(?s).*\\(slot (\\d+)\\).*", "$1"));
        // Sets the pristine flag directly on the held stack before it is laid on the board.
        if (pristine) host.player.getMainHandItem().set(ModDataComponents.PRISTINE.get(), true);
        return run("use 1 64 0");
    }

    ItemStack slot(int i) { return host.player.getInventory().getItem(i); }

    CuttingBoardBlockEntity board() { return (CuttingBoardBlockEntity) host.level.getBlockEntity(POS); }

    void finish(int knifeSlot, int mistakes) {
        // Sends the finish straight to the server, skipping the screen, so the server's own checks
        // are what get tested.
        PacketDistributor.sendToServer(new FinishFilletingPayload(POS, knifeSlot, mistakes));
    }

    /** Opens the board's screen and plays it with the iron knife to the results: two sweeps, three cuts. */
    void playToResults() {
        assertTrue(run("use 1 64 0").contains("[screen] CuttingBoardScreen"));
        // Iron strips two rows of 32 px per sweep; the fish lies at 160..480 x 90..282 (2x).
        sweep:
        for (int y = 106; y < 282; y += 64) {
            run("click 160 " + y);
            for (int x = 176; x < 480; x += 16) if (run("drag " + x + " " + y).contains("chime")) break sweep;
            run("release 480 " + y);
        }
        for (int j = 0; j < 3; j++) { // three guides, drawn 2.5 px apart per finished cut
            // Guide j sits at x = 38.4 + 24.96·(j+1), which is 63.36 for j = 0. Then t = (63.36 −
            // 80)/64 = −0.26 places it on an ellipse centred at 80 with half width 64, and h =
            // 30·√(1 − 0.0676) ≈ 28.97 is the half height there.
            double x = 38.4 + 24.96 * (j + 1), t = (x - 80) / 64, h = 30 * Math.sqrt(1 - t * t);
            // To screen space: for j = 0 this is 160 + 2·63.36, which truncates to 286.
            int sx = (int) (160 + 2 * (x + 2.5 * j));
            run("click " + sx + " " + (int) (90 + 2 * (50 - h)));
            // Drags from just above the curve's top down to its bottom in 4 px steps.
            for (double y = 54 - h; y <= 50 + h; y += 4) run("drag " + sx + " " + (int) (90 + 2 * y));
        }
    }

    @Test
    void descaleCutAndCollectGivesGradedFillets() {
        put("cutting_board", "ferox_trout", false);
        // Only the update packet could have given the client this fish.
        assertTrue(run("render").contains("item 1 deepcatch:ferox_trout")); // the client's copy, from the update packet
        run("give deepcatch:iron_knife");
        playToResults();
        // a Collect refused for distance clears only the client's copy: the server's board keeps the fish
        assertFalse(run("tp 20 64 0", "click 320 224", "render").contains("ferox_trout"));
        // The refused Collect put nothing in the inventory.
        assertTrue(board().hasFish() && slot(1).isEmpty());
        // Breaking the board drops the fish.
        assertTrue(run("setblock 1 64 0 minecraft:air").contains("[1 deepcatch:ferox_trout]"));
        run("tp 0.5 64 0.5");
        put("cutting_board", "ferox_trout", false);
        playToResults();
        assertTrue(run("click 320 224").contains("finish_filleting to server"));
        assertNull(host.mc.screen);
        assertFalse(board().hasFish());
        // Iron knife and no mistakes give three PERFECT fillets and cost the knife 1 durability.
        assertEquals("3 deepcatch:fillet_ferox_trout {deepcatch:fish_quality=PERFECT}", slot(1).toString());
        assertEquals(1, slot(0).getDamageValue());
        // Scales come as one to three.
        assertTrue(slot(2).toString().matches("[123] deepcatch:scales_ferox_trout"), slot(2).toString());
    }

    @Test
    void qualityBandsAndPristineForgivesOne() {
        // Mistakes to quality: 1 stays PERFECT, 2 to 6 is GOOD, 7 is DAMAGED. A pristine fish
        // turns 2 mistakes into PERFECT.
        Object[][] cases = {{1, false, FishQuality.PERFECT}, {2, false, FishQuality.GOOD}, {6, false, FishQuality.GOOD},
                {7, false, FishQuality.DAMAGED}, {2, true, FishQuality.PERFECT}};
        run("give deepcatch:flint_knife");
        for (Object[] c : cases) {
            put("cutting_board", "glacier_cod", (Boolean) c[1]);
            finish(0, (Integer) c[0]);
            assertEquals(c[2], slot(1).get(ModDataComponents.FISH_QUALITY.get()), "mistakes " + c[0] + " pristine " + c[1]);
            // Flint knife on glacier cod always yields two fillets.
            assertEquals(2, slot(1).getCount());
            // A clear and a fresh knife keep the knife in slot 0 and the fillets in slot 1 for
            // every case.
            host.player.getInventory().clearContent();
            run("give deepcatch:flint_knife");
        }
    }

    @Test
    void serverRefusesWithoutKnifeFarAwayOrEmptyBoard() {
        run("give deepcatch:diamond_knife");
        finish(0, 0); // no board at all
        put("cutting_board", "hogfish", false);
        finish(5, 0); // empty slot
        finish(-1, 0);
        run("give deepcatch:iron_ingot");
        finish(1, 0); // not a knife
        run("tp 20 64 0");
        finish(0, 0); // too far
        // None of the refused finishes took the fish or wore the knife.
        assertTrue(board().hasFish());
        assertEquals(0, slot(0).getDamageValue());
        run("tp 0.5 64 0.5");
        finish(0, 0);
        assertFalse(board().hasFish());
        finish(0, 0); // empty board
        // The finish on an empty board added no wear beyond the one real cut.
        assertEquals(1, slot(0).getDamageValue());
    }

    @Test
    void boardTakesOnlyFishThatFit() {
        // The small board refuses lantern_maw, so it stays in hand.
        assertTrue(put("cutting_board", "lantern_maw", false).contains("hand now 1 deepcatch:lantern_maw"));
        // Vanilla cod is not taken either.
        run("give minecraft:cod", "select 1", "use 1 64 0", "select 0");
        assertFalse(board().hasFish());
        put("grand_cutting_board", "lantern_maw", false);
        assertEquals("1 deepcatch:lantern_maw", board().getFish().toString());
        run("setblock 1 64 0 minecraft:air");
        assertTrue(host.level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity i
                && i.getItem().toString().equals("1 deepcatch:lantern_maw")));
    }

    @Test
    void knifeFilletAndScaleTooltipsAndSmelting() {
        String out = run("give deepcatch:zweihander", "tooltip 0", "give deepcatch:scales_reef_barracuda", "tooltip 1");
        // The zweihander's tooltip shows strip width 6 and precision 12.
        assertTrue(out.contains("Strip width: 6") && out.contains("Precision: 12"), out);
        assertTrue(out.contains("Infuses "), out);
        put("cutting_board", "hogfish", false);
        // Nine mistakes grade the fillet Damaged.
        finish(0, 9);
        out = run("tooltip 2");
        assertTrue(out.contains("Damaged") && out.contains("Sushi grants "), out);
        assertTrue(run("craft cooked_fillet", "inv").contains("2*: 2 deepcatch:fillet_hogfish"));
        assertTrue(run("inv").contains("deepcatch:cooked_fillet"));
    }
}
