package com.example.deepcatch.client;

import com.example.deepcatch.DeepCatchMod;
import com.example.deepcatch.registry.ModBlockEntities;
import com.example.deepcatch.registry.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;

/**
 * MOD-bus client listeners: renderer registration and the baked fish board
 * models for every fish item.
 */
@EventBusSubscriber(modid = DeepCatchMod.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class DeepCatchClientEvents {

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Only the cutting board has a block entity renderer here.
        event.registerBlockEntityRenderer(ModBlockEntities.CUTTING_BOARD.get(), CuttingBoardRenderer::new);
    }

    /**
     * Registers the on-board model of every fish and clears the cache of
     * which fish have one, so it is rebuilt after a reload. Fish without a
     * JSON model fall back to the item sprite in CuttingBoardRenderer.
     */
    @SubscribeEvent
    public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
        // Cleared before models are re-registered, so lookups from before a resource reload are
        // dropped.
        CuttingBoardRenderer.MODEL_EXISTS.clear();
        for (ResourceLocation fishId : ModItems.FISH_DEFINITIONS.keySet()) {
            // Every fish id is registered, with or without a JSON. The has3dModel check decides
            // which path is drawn.
            event.register(CuttingBoardRenderer.boardModelId(fishId));
        }
    }
}
