/*
 * When a wandering trader that carries the conch trader tag first joins a server level, its
 * generated trade list is wiped and refilled with a fixed set. The new list has three
 * emerald-priced purchases (rice, avocado and fish bait), followed by scale offers for eleven
 * species. The join event drives the whole process, and helper methods build each MerchantOffer.
 * Any species with no registered scale item is silently left out.
 */
package com.example.deepcatch.event;

import com.example.deepcatch.registry.ModBaitItems;
import com.example.deepcatch.registry.ModItems;
import com.example.deepcatch.registry.ModTrader;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber(modid = "deepcatch")
public class TraderTradeHandler {

    @SubscribeEvent
    public static void onJoin(EntityJoinLevelEvent event) {
        // Client-side joins and traders reloaded from a saved chunk are skipped. This means the
        // list is rebuilt only on first spawn and not on every chunk load, which would otherwise
        // reset trade use counts.
        if (event.getLevel().isClientSide || event.loadedFromDisk()) return;
        if (!(event.getEntity() instanceof WanderingTrader trader)) return;
        if (!trader.getTags().contains(ModTrader.CONCH_TRADER_TAG)) return;

        // This is the trader's own live list, so clearing it drops all of the vanilla trades it
        // rolled.
        MerchantOffers offers = trader.getOffers();
        // CLEAR existing offers — replace, not add.
        offers.clear();

        // Buys
        addBuy(offers, Items.EMERALD, 1, ModItems.RICE.get(), 4, 16);
        addBuy(offers, Items.EMERALD, 2, ModItems.AVOCADO.get(), 2, 12);
        addBuy(offers, Items.EMERALD, 1, ModBaitItems.FISH_BAIT.get(), 3, 16);

        // Fish scales (2 each).
        sellScales(offers, "river_perch", 2);
        sellScales(offers, "ferox_trout", 3);
        sellScales(offers, "mudwhisker_catfish", 3);
        sellScales(offers, "swamp_gar", 3);
        sellScales(offers, "glacier_cod", 4);
        sellScales(offers, "sunscale_snapper", 4);
        sellScales(offers, "reef_barracuda", 4);
        sellScales(offers, "hogfish", 4);
        sellScales(offers, "frostfin_halibut", 5);
        sellScales(offers, "abyssal_grenadier", 6);
        sellScales(offers, "lantern_maw", 8);
    }

    /**
     * Builds an id in the deepcatch namespace, which is the key form that ModItems.SCALES is
     * looked up by.
     */
    private static ResourceLocation rl(String path) {
        return ResourceLocation.fromNamespaceAndPath("deepcatch", path);
    }

    /**
     * The player pays price units of currency and receives count of result. Each offer starts at 0
     * uses, locks after maxUses trades, grants 2 trader XP and has a 0.05 price multiplier. For
     * example, the avocado offer takes 2 emeralds for 2 avocados, up to 12 times.
     */
    private static void addBuy(MerchantOffers offers, Item currency, int price, Item result, int count, int maxUses) {
        offers.add(new MerchantOffer(
                new ItemCost(currency, price),
                Optional.empty(),
                new ItemStack(result, count),
                0, maxUses, 2, 0.05f
        ));
    }

    /**
     * Scale offers always give two scales and allow 8 uses at 3 XP each. If the species has no
     * scale entry, nothing is added and the remaining offers simply move up.
     */
    private static void sellScales(MerchantOffers offers, String species, int emeralds) {
        var entry = ModItems.SCALES.get(rl(species));
        if (entry == null) return;
        offers.add(new MerchantOffer(
                new ItemCost(Items.EMERALD, emeralds),
                Optional.empty(),
                new ItemStack(entry.get(), 2),
                0, 8, 3, 0.05f
        ));
    }
}
