/*
 * Tests of the catch minigame and the fishing extras, driven through HostTest's run commands and
 * the client screen it exposes. Seeding the level random makes the rolled catch repeatable, and
 * strike reads the rendered catch screen to time each hit. config changes the mod's settings
 * partway through a test, and slot indexes the player's inventory, where slot 0 holds the first
 * item given and catches land after it.
 */
package com.example.deepcatch;

import static org.junit.jupiter.api.Assertions.*;

import com.example.deepcatch.registry.ModDataComponents;

import java.awt.image.BufferedImage;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.Test;

/** J3 catch minigame, J4 catch quality tooltip, J5 biome fish, J6 bonus item, J7 bait, J8 rods. */
class FishingTest extends HostTest {

    // Seeds of the level random: 49865 rolls under 0.4 then the first river fish; 79784 under 0.3 then
    // the 8th mod fish; 1675464 rolls under the conch's 0.02.
    static final String CAUGHT = "(event cancelled): ";

    /** Ticks the open catch screen until its drawn marker sits on the sweet spot (or off the zone), then strikes. */
    String strike(boolean sweet) {
        // ARGB colours matched on the bar just below the marker.
        int want = sweet ? 0xFFE8C25A : 0xFF1B2A38; // sweet spot / empty bar colour
        // The 400-tick limit makes a marker that never arrives fail the test instead of hanging
        // it.
        for (int i = 0; i < 400; i++) {
            BufferedImage img = new BufferedImage(640, 360, BufferedImage.TYPE_INT_ARGB);
            host.mc.screen.render(new GuiGraphics(img), 0, 0, 0);
            int m = 200; // first column of the marker's white core above the bar
            while (img.getRGB(m, 265) != 0xFFEDEDED && img.getRGB(m, 265) != -1) m++;
            // Samples two pixels beside the marker on row 270, 2 to the left and 3 to the right.
            // Only when both show the wanted colour does the whole marker sit over that region,
            // and only then is the strike key sent.
            if (img.getRGB(m - 2, 270) == want && img.getRGB(m + 3, 270) == want) return run("key 32");
            // Otherwise advances one tick so the marker moves, then renders again.
            run("tick");
        }
        throw new AssertionError("marker never reached the spot");
    }

    ItemStack slot(int i) { return host.player.getInventory().getItem(i); }

    List<Component> tooltip(ItemStack s) { return s.getTooltipLines(Item.TooltipContext.of(host.level), host.player, TooltipFlag.NORMAL); }

    @Test
    void strikesOnTheSweetSpotLandPristineCatch() {
        String out = run("give minecraft:fishing_rod", "biome minecraft:river", "seed 49865", "fish");
        // requiredHits=3 here is why three sweet strikes follow.
        assertTrue(out.contains("StartCatchPayload[fishName=River Perch, zoneWidth=0.3, sweetWidth=0.12, speed=0.017, requiredHits=3]"), out);
        assertTrue(out.contains("[screen] CatchChallengeScreen"));
        assertTrue(slot(1).isEmpty()); // held back while the game runs
        strike(true);
        strike(true);
        // Only the third strike, the last required hit, ends the game and reports the result.
        assertTrue(strike(true).contains("CatchResultPayload[landed=true, flawless=true]"));
        assertEquals("1 deepcatch:river_perch {deepcatch:pristine=true}", slot(1).toString());
        Component line = tooltip(slot(1)).get(1);
        assertEquals("Pristine", line.getString());
        assertTrue(line.getStyle().isBold());
        assertEquals(TextColor.fromLegacyFormat(ChatFormatting.GREEN), line.getStyle().getColor());
        // The screen closes by itself within 22 ticks of the result.
        run("tick 22");
        assertNull(host.mc.screen);
    }

    @Test
    void missOrEscapeLosesCatchUnlessConfiguredToLandItPlain() throws Exception {
        run("give minecraft:fishing_rod", "fish");
        assertTrue(strike(false).contains("landed=false"));
        // Key 256 is Escape in GLFW codes, which forfeits this gar.
        run("fish deepcatch:swamp_gar", "key 256");
        assertTrue(slot(1).isEmpty());
        // With missLosesFish off, a miss still lands the fish, marked not pristine and of Good
        // quality.
        config("missLosesFish", false);
        run("fish deepcatch:swamp_gar");
        strike(false);
        assertEquals(false, slot(1).get(ModDataComponents.PRISTINE.get()));
        assertEquals("Good", tooltip(slot(1)).get(1).getString());
        // Lands in slot 2, since slot 1 holds the gar.
        run("fish minecraft:salmon");
        strike(false);
        assertEquals("1 minecraft:salmon", slot(2).toString()); // vanilla fish carry no quality
    }

    @Test
    void logoutForfeitsAndDisabledGameLeavesVanillaCatch() throws Exception {
        // Logging out while the game runs forfeits the catch, so the later strike finds nothing
        // landed.
        run("give minecraft:fishing_rod", "fish deepcatch:hogfish", "logout");
        strike(true);
        assertTrue(slot(1).isEmpty());
        config("enabled", false);
        String out = run("fish deepcatch:hogfish");
        // With the minigame disabled, the catch goes straight to the inventory and no screen
        // opens.
        assertTrue(out.contains("caught 1 deepcatch:hogfish") && !out.contains("[screen]"), out);
        assertEquals("1 deepcatch:hogfish", slot(1).toString());
    }

    @Test
    void difficultyScalesWithRarityRodAndConfig() throws Exception {
        run("give deepcatch:master_rod");
        assertTrue(run("fish deepcatch:lantern_maw").contains("zoneWidth=0.21599999, sweetWidth=0.081, speed=0.0238, requiredHits=2]"));
        // any cod or salmon makes it easy, one hit; widths capped at 0.9
        assertTrue(run("fish deepcatch:lantern_maw minecraft:cod").contains("[fishName=Lantern Maw, zoneWidth=0.9, sweetWidth=0.35999998, speed=0.0084, requiredHits=1]"));
        // With the plain rod selected, the ×4 zone multiplier and ×0.5 speed multiplier apply, and
        // the tropical fish's zone stops at the 0.9 cap.
        config("zoneSizeMultiplier", 4.0);
        config("speedMultiplier", 0.5);
        config("requiredHits", 99); // clamped to 5
        run("give minecraft:fishing_rod", "select 1");
        assertTrue(run("fish deepcatch:lantern_maw").contains("zoneWidth=0.48, sweetWidth=0.18, speed=0.017, requiredHits=5]"));
        assertTrue(run("fish minecraft:tropical_fish").contains("[fishName=Tropical Fish, zoneWidth=0.9, sweetWidth=0.48, speed=0.0085, requiredHits=5]"));
    }

    @Test
    void biomeTagBiomeSwapsVanillaFish() throws Exception {
        config("enabled", false);
        run("give minecraft:fishing_rod", "biome minecraft:river");
        // The minigame is off, so the catch comes straight from the loot. With seed 49865 a river
        // swaps the fish to a river perch, while on plains the same seed keeps cod.
        assertTrue(run("seed 49865", "fish minecraft:bucket").contains("caught 1 minecraft:bucket\ncaught 1 deepcatch:river_perch"));
        run("biome minecraft:plains");
        assertTrue(run("seed 49865", "fish").contains("caught 1 minecraft:cod"));
    }

    @Test
    void bonusItemOnlyWithVanillaRod() {
        run("give minecraft:fishing_rod", "give deepcatch:reinforced_rod");
        // Seed 1675464 rolls the conch as a bonus only with the vanilla rod in slot 0; the
        // reinforced rod in slot 1 gets cod alone.
        assertTrue(run("seed 1675464", "fish").contains(CAUGHT + "[1 minecraft:cod, 1 deepcatch:conch]"));
        assertTrue(run("select 1", "seed 1675464", "fish").contains(CAUGHT + "[1 minecraft:cod]\n"));
    }

    @Test
    void baitGivesBaitedWhichAddsModFish() {
        run("give deepcatch:reinforced_rod", "give deepcatch:fish_bait 2");
        // Without bait, seed 79784 gives only cod.
        assertTrue(run("seed 79784", "fish").contains(CAUGHT + "[1 minecraft:cod]\n"));
        // The bait lasts 3600 ticks, FishBaitItem's three minutes, and one of the two baits is
        // used up.
        assertTrue(run("select 1", "use", "effects").contains("deepcatch:baited amplifier 0, 3600 ticks"));
        assertEquals(1, slot(1).getCount());
        // Under Baited, the same seed adds the 8th mod fish, here the reef barracuda.
        assertTrue(run("select 0", "seed 79784", "fish").contains(CAUGHT + "[1 minecraft:cod, 1 deepcatch:reef_barracuda]"));
    }

    @Test
    void craftedRodsEnchantPerTierAndCastWhileBobberOut() {
        run("give minecraft:fishing_rod", "give minecraft:iron_ingot 2", "give minecraft:gold_ingot 2", "give minecraft:diamond 2", "give minecraft:string 3");
        // Crafting adds each tier's enchantments: Luck of the Sea 1 on the reinforced rod, and
        // Luck of the Sea 3 with Lure 2 on the master rod.
        assertTrue(run("craft reinforced_rod").contains("crafted 1 deepcatch:reinforced_rod {minecraft:enchantments={minecraft:luck_of_the_sea=1}}"));
        run("craft anglers_rod");
        String master = run("craft master_rod");
        assertTrue(master.contains("minecraft:luck_of_the_sea=3") && master.contains("minecraft:lure=2"), master);
        ItemStack rod = host.player.getMainHandItem();
        // The master rod has a durability of 512.
        assertEquals(512, rod.get(DataComponents.MAX_DAMAGE));
        String held = "[render] held " + rod + " with cast 1.0";
        // While the bobber is out, the held rod renders with cast 1.0.
        assertTrue(run("fish").contains(held));
        var cast = ItemProperties.getProperty(rod, ResourceLocation.withDefaultNamespace("cast"));
        assertEquals(0f, cast.call(rod, host.clientLevel, host.player, 0)); // reeled in
        // a rod crafted already enchanted keeps its enchantments
        ItemStack pre = new ItemStack(rod.getItem());
        ItemEnchantments.Mutable e = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        e.set(host.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.LURE), 1);
        pre.set(DataComponents.ENCHANTMENTS, e.toImmutable());
        // Posting the craft event directly checks that a stack already carrying Lure 1 keeps
        // exactly its enchantments.
        NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(host.player, pre, new SimpleContainer(1)));
        assertEquals(e.toImmutable(), pre.getEnchantments());
    }
}
