// Stand-in of Minecraft 1.21.1's WanderingTrader for running Deep Catch.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class WanderingTrader extends LivingEntity {
    private final MerchantOffers offers = new MerchantOffers();
    public WanderingTrader(EntityType<? extends WanderingTrader> type, Level level) { super(type, level); }
    /**
     * Always empty here; the game fills in trades on the first call.
     */
    public MerchantOffers getOffers() { return offers; }
}
