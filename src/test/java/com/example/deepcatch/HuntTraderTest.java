/*
 * Tests the conch that calls a tagged wandering trader, the replacement of that trader's offers,
 * the abyssal lure's hunt that ends in a battle screen won or lost, the Leviathan feast and
 * statue, and the guidebook given once on login. Each test drives the host through its text
 * commands and checks the printed output together with the live level, player and client screen.
 * The helpers serve the trader tests: trader builds a trader holding one stick-for-cod offer,
 * optionally tagged, and offers flattens a trader's list into the same "emeralds result" form as
 * FISHMONGER, where each "$" expands to "2 deepcatch:scales_", so "3 $ferox_trout" reads three
 * emeralds for two ferox trout scales.
 */
package com.example.deepcatch;

import static org.junit.jupiter.api.Assertions.*;

import com.example.deepcatch.client.HuntBattleScreen;
import com.example.deepcatch.event.AncientHuntManager;
import com.example.deepcatch.network.HuntResultPayload;
import com.example.deepcatch.registry.ModTrader;

import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

/** J19–J22: fishmonger, Leviathan hunt, feast and statue, guidebook. */
class HuntTraderTest extends HostTest {

    /** The fishmonger's offers as "emeralds result", in order. */
    static final String FISHMONGER = ("1 4 deepcatch:rice,2 2 deepcatch:avocado,1 3 deepcatch:fish_bait,2 $river_perch,"
            + "3 $ferox_trout,3 $mudwhisker_catfish,3 $swamp_gar,4 $glacier_cod,4 $sunscale_snapper,4 $reef_barracuda,"
            + "4 $hogfish,5 $frostfin_halibut,6 $abyssal_grenadier,8 $lantern_maw").replace("$", "2 deepcatch:scales_");

    /**
     * Every cost is checked to be emeralds first, because the joined string keeps only the emerald
     * count and the result and would hide any other cost item.
     */
    static String offers(WanderingTrader t) {
        assertTrue(t.getOffers().stream().allMatch(o -> o.getCostA().is(Items.EMERALD)));
        // For the first fishmonger offer this yields "1 4 deepcatch:rice": one emerald for four
        // rice.
        return t.getOffers().stream().map(o -> o.getCostA().getCount() + " " + o.getResult()).collect(Collectors.joining(","));
    }

    /** A trader with one offer of its own joining the level. */
    static WanderingTrader trader(Level level, boolean tagged) {
        WanderingTrader t = EntityType.WANDERING_TRADER.create(level);
        // The stick-for-cod offer marks the trader's own list: a size of 1 afterwards shows the
        // list was left alone, and its absence from FISHMONGER shows it was replaced.
        t.getOffers().add(new MerchantOffer(new ItemCost(Items.STICK, 1), Optional.empty(), new ItemStack(Items.COD), 0, 1, 1, 0f));
        if (tagged) t.addTag(ModTrader.CONCH_TRADER_TAG);
        level.addFreshEntity(t);
        return t;
    }

    @Test
    void conchCallsFishmongerThenRests() {
        // The conch is used at tick 0, again at once, and again after 5999 ticks.
        String out = run("give deepcatch:conch", "use", "use", "tick 5999", "use");
        // Splitting on the phrase and subtracting one counts its occurrences; the second use and
        // the use at tick 5999 are both refused.
        assertEquals(2, out.split("is on cooldown").length - 1, out);
        // At this point exactly one trader exists, the one the first use brought.
        WanderingTrader t = (WanderingTrader) host.level.getAllEntities().stream().filter(e -> e instanceof WanderingTrader).findFirst().get();
        assertTrue(t.getTags().contains(ModTrader.CONCH_TRADER_TAG));
        assertEquals(FISHMONGER, offers(t));
        // One more tick makes 6000 ticks since the first use, and the conch works again.
        assertTrue(run("tick", "use").contains("used 1 deepcatch:conch: CONSUME"));
        // The second call adds a trader rather than replacing the first, so two are now present.
        assertEquals(2, host.level.getAllEntities().stream().filter(e -> e instanceof WanderingTrader).count());
    }

    @Test
    void onlyTaggedTraderOnServerGetsFishmongerOffers() {
        assertEquals(1, trader(host.level, false).getOffers().size(), "untagged keeps its own");
        // A tagged trader joining the client level keeps its own offer; only the server side
        // changes offers.
        assertEquals(1, trader(host.clientLevel, true).getOffers().size(), "client side untouched");
        // Comparing the whole list, not checking containment, proves the stick offer was dropped
        // rather than kept alongside.
        assertEquals(FISHMONGER, offers(trader(host.level, true)), "tagged: replaced, not added to");
    }

    @Test
    void lureOnWaterStartsBattleWonForFourRewards() {
        // From the same spot, the use at yaw 90 passes and primes nothing, while the use at yaw
        // -90 below primes the hunt.
        String out = run("give deepcatch:abyssal_lure 2", "tp 0.5 64 0.5 90 30", "use");
        assertTrue(out.contains("PASS") && !AncientHuntManager.isPrimed(host.player), out);
        out = run("tp 0.5 64 0.5 -90 30", "use", "tick 3");
        assertTrue(out.contains("[chat] Something ancient stirs") && out.contains("squid_ink") && AncientHuntManager.isPrimed(host.player), out);
        // Of the two lures given, priming used one.
        assertEquals(1, host.player.getMainHandItem().getCount());
        // While primed, the fishing event is cancelled: no catch, no squid ink, only blindness,
        // and no screen yet.
        out = run("give minecraft:fishing_rod", "select 1", "fish", "seed 3");
        assertTrue(out.contains("event cancelled") && !out.contains("caught") && !out.contains("squid_ink"), out);
        assertTrue(host.player.hasEffect(MobEffects.BLINDNESS) && host.mc.screen == null);
        // Each of three ticks must change the yaw, one shake step per tick.
        for (int i = 0; i < 3; i++) {
            float yaw = host.player.getYRot();
            run("tick"); // the shake steps once a tick
            assertNotEquals(yaw, host.player.getYRot(), "shake step " + i);
        }
        // The 3 ticks above plus these 9 make the 12.
        out = run("tick 9"); // the battle opens 12 ticks after the strike
        assertInstanceOf(HuntBattleScreen.class, host.mc.screen);
        assertTrue(out.contains("start_hunt_battle") && out.contains("[sound] deepcatch:leviathan_battle"), out);
        // seed 3: reel in the tiring beats, give slack in the thrashes
        int[] runs = {47, 44, 91, 67, 80, 38, 47, 114, 83, 66, 52, 39, 48, 42, 56};
        // Even steps press key 32 and odd steps release it, each held for runs[i] ticks; the
        // lengths fit only the beats seeded by "seed 3".
        for (int i = 0; i < runs.length; i++) out += run(i % 2 == 0 ? "key 32" : "keyup 32", "tick " + runs[i]);
        out += run("inv");
        assertTrue(out.contains("stop deepcatch:leviathan_battle") && out.contains("[chat] You landed the Leviathan!"), out);
        for (String s : new String[] {"1 deepcatch:abyssal_pearl", "3 deepcatch:leviathan_flesh", "1 deepcatch:leviathan_statue", "1 deepcatch:leviathan_feast"})
            assertTrue(out.contains(s), s);
        // A win leaves full health; the lost battle below leaves 12.
        assertEquals(20f, host.player.getHealth());
        // Sent with no battle open, a winning result changes nothing, so the pearl count stays at
        // one.
        PacketDistributor.sendToServer(new HuntResultPayload(true, new BlockPos(3, 63, 0)));
        assertTrue(run("inv").contains(": 1 deepcatch:abyssal_pearl"), "a result with no battle open rewards nothing");
    }

    @Test
    void battleLostBySnappedLine() {
        // held through any beats, the tension reaches the snap within 100 ticks whatever the random
        String out = run("give deepcatch:abyssal_lure", "use", "give minecraft:fishing_rod", "fish", "tick 12", "key 32", "tick 101", "inv");
        // After "tick 12" opens the battle, key 32 is held for 101 ticks; the loss costs health,
        // gives no flesh and closes the screen.
        assertTrue(out.contains("[chat] The Leviathan drags you under") && !out.contains("leviathan_flesh"), out);
        assertEquals(12f, host.player.getHealth());
        assertNull(host.mc.screen);
    }

    @Test
    void feastEffectsFleshNoneStatueFacesPlayer() {
        run("give deepcatch:leviathan_flesh", "use");
        assertTrue(host.player.getActiveEffects().isEmpty());
        // The feast grants five effects with the listed amplifiers and durations.
        String out = run("give deepcatch:leviathan_feast", "use", "effects");
        assertTrue(out.contains("minecraft:water_breathing amplifier 0, 6000 ticks\nminecraft:conduit_power amplifier 0, 6000 ticks\n"
                + "minecraft:dolphins_grace amplifier 1, 6000 ticks\nminecraft:resistance amplifier 1, 3600 ticks\n"
                + "minecraft:regeneration amplifier 1, 600 ticks"), out);
        // Used against 1,63,0, the statue is placed on top at 1,64,0.
        out = run("give deepcatch:leviathan_statue", "use 1 63 0");
        assertTrue(out.contains("at 1,64,0: deepcatch:leviathan_statue[facing=west]"), out);
    }

    @Test
    void guidebookOnFirstLoginOnly() {
        String out = run("login", "login", "inv");
        // Without the guide book item registered, logins neither error nor fill slot 0, yet the
        // flag below is still set.
        assertFalse(out.contains("error") || out.contains("0*: "), out);
        assertTrue(host.player.getPersistentData().getCompound("PlayerPersisted").getBoolean("deepcatch_got_guide"));
        ResourceLocation book = ResourceLocation.fromNamespaceAndPath("patchouli", "guide_book");
        ResourceLocation comp = ResourceLocation.fromNamespaceAndPath("patchouli", "book");
        // The guide book item and its data component are registered under the patchouli ids so a
        // book can be built.
        BuiltInRegistries.ITEM.register(book, new Item(new Item.Properties()));
        BuiltInRegistries.DATA_COMPONENT_TYPE.register(comp, DataComponentType.<ResourceLocation>builder().persistent(ResourceLocation.CODEC).build());
        try {
            // Same player with its flag set: a further login gives nothing.
            assertFalse(run("login", "inv").contains("guide_book"), "flag already set");
            // A new host brings a player without the flag; two logins give exactly one book, in
            // slot 0, and nothing in slot 1.
            host = Main.start();
            out = run("login", "login", "inv");
            assertTrue(out.contains("0*: 1 patchouli:guide_book {patchouli:book=deepcatch:guide}") && !out.contains("1: "), out);
        } finally {
            // The registrations are removed again so later tests see registries without the
            // patchouli ids.
            BuiltInRegistries.ITEM.keySet().remove(book);
            BuiltInRegistries.DATA_COMPONENT_TYPE.keySet().remove(comp);
        }
    }
}
