package com.example.deepcatch.client;

import com.example.deepcatch.registry.ModRods;

import net.minecraft.client.renderer.item.ClampedItemPropertyFunction;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Registers the "cast" item property on every rod. The property value is 1.0
 * while the rod is held and its holder is a player with a bobber out.
 */
@EventBusSubscriber(modid = "deepcatch", value = Dist.CLIENT)
public class RodPropertyRegistrar {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // ItemProperties.register is not thread-safe, so registration goes through enqueueWork to
        // run on the main thread instead of the parallel setup thread.
        event.enqueueWork(() -> {
            ClampedItemPropertyFunction cast = (stack, level, entity, seed) -> {
                // A null or non-living holder, such as an item frame or a GUI slot, always reads
                // as not cast.
                if (!(entity instanceof LivingEntity living)) return 0.0F;
                // Identity comparison: only the exact stack instance in a hand counts, so an equal
                // copy elsewhere reads 0.
                boolean mainhand = living.getMainHandItem() == stack;
                boolean offhand = living.getOffhandItem() == stack;
                if (!mainhand && !offhand) return 0.0F;
                if (entity instanceof Player player) {
                    // The player's fishing field is set while a bobber is out.
                    boolean hooked = player.fishing != null;
                    return hooked ? 1.0F : 0.0F;
                }
                return 0.0F;
            };
            register(ModRods.REINFORCED_ROD.get(), cast);
            register(ModRods.ANGLERS_ROD.get(), cast);
            register(ModRods.MASTER_ROD.get(), cast);
            register(ModRods.ABYSSAL_ROD.get(), cast);
        });
    }

    private static void register(Item item, ClampedItemPropertyFunction fn) {
        // The default namespace makes this the same "cast" predicate that vanilla fishing rod
        // models use.
        ItemProperties.register(item, ResourceLocation.withDefaultNamespace("cast"), fn);
    }
}
