/*
 * Mod entry point that the loader constructs with the mod's event bus and container, wiring every
 * content group in one pass. Each REGISTER field is handed the mod bus so its entries are created
 * when the loader fires registry events. The common config spec is attached to the container.
 * Groups exposed as init() or register(bus) are set up by direct calls. All of this runs once, in
 * the order listed, before any world is loaded.
 */
package com.example.deepcatch;

import com.example.deepcatch.config.DeepCatchConfig;
import com.example.deepcatch.registry.ModBaitItems;
import com.example.deepcatch.registry.ModBaitLoot;
import com.example.deepcatch.registry.ModBlockEntities;
import com.example.deepcatch.registry.ModBlocks;
import com.example.deepcatch.registry.ModCreativeTabs;
import com.example.deepcatch.registry.ModDataComponents;
import com.example.deepcatch.registry.ModEffects;
import com.example.deepcatch.registry.ModHunt;
import com.example.deepcatch.registry.ModItems;
import com.example.deepcatch.registry.ModLeviathan;
import com.example.deepcatch.registry.ModLootModifiers;
import com.example.deepcatch.registry.ModMenus;
import com.example.deepcatch.registry.ModRods;
import com.example.deepcatch.registry.ModSounds;
import com.example.deepcatch.registry.ModTrader;
import com.example.deepcatch.registry.ModTrophy;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

@Mod(DeepCatchMod.MODID)
public class DeepCatchMod {

    public static final String MODID = "deepcatch";

    public DeepCatchMod(IEventBus modEventBus, ModContainer container) {
        ModDataComponents.REGISTER.register(modEventBus);
        // A COMMON config is loaded on both physical sides, unlike client- or server-only configs.
        container.registerConfig(ModConfig.Type.COMMON, DeepCatchConfig.SPEC);
        ModBlocks.REGISTER.register(modEventBus);
        ModItems.REGISTER.register(modEventBus);
        ModBlockEntities.REGISTER.register(modEventBus);
        ModCreativeTabs.REGISTER.register(modEventBus);
        ModLootModifiers.REGISTER.register(modEventBus);
        ModMenus.REGISTER.register(modEventBus);
        ModRods.init();
        ModTrophy.register(modEventBus);
        ModTrader.init();
        ModHunt.init();
        ModSounds.REGISTER.register(modEventBus);
        ModLeviathan.register(modEventBus);
        ModEffects.REGISTER.register(modEventBus);
        ModBaitItems.init();
        ModBaitLoot.REGISTER.register(modEventBus);
    }
}
