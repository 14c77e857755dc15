/*
 * Binds three menu types to their client screen constructors when RegisterMenuScreensEvent fires
 * on the client, so opening each menu shows its screen.
 */
package com.example.deepcatch.client;

import com.example.deepcatch.registry.ModMenus;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "deepcatch", value = Dist.CLIENT)
public class ModMenuScreens {
    @SubscribeEvent
    public static void onRegisterScreens(RegisterMenuScreensEvent event) {
        event.register(ModMenus.FISH_MARKET.get(),
            FishMarketScreen::new);
        event.register(ModMenus.SUSHI_MAT.get(),
            SushiMatScreen::new);
        event.register(ModMenus.INFUSION_BASIN.get(),
            InfusionBasinScreen::new);
    }
}
