// Stand-in of Minecraft 1.21.1's MerchantOffers for running Deep Catch.
package net.minecraft.world.item.trading;

import java.util.ArrayList;

public class MerchantOffers extends ArrayList<MerchantOffer> {}
