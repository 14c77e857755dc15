/*
 * Registers TrophyPlaqueRenderer for the trophy plaque block entity type during client renderer
 * registration.
 */
package com.example.deepcatch.client;

import com.example.deepcatch.registry.ModTrophy;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "deepcatch", value = Dist.CLIENT)
public class ModTrophyClient {

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModTrophy.TROPHY_PLAQUE_BE.get(), TrophyPlaqueRenderer::new);
    }
}
