/*
 * Registers the menu types for the fish market, sushi mat and infusion basin screens.
 */
package com.example.deepcatch.registry;

import com.example.deepcatch.menu.FishMarketMenu;
import com.example.deepcatch.menu.InfusionBasinMenu;
import com.example.deepcatch.menu.SushiMatMenu;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenus {
    public static final DeferredRegister<MenuType<?>> REGISTER =
            DeferredRegister.create(Registries.MENU, "deepcatch");

    /**
     * IMenuTypeExtension.create passes the client a buffer of extra data sent when a menu opens.
     * Each factory here ignores that buffer and builds its menu from the window id and player
     * inventory alone. The client-side menu therefore gets no server-sent opening data.
     */
    public static final Supplier<MenuType<FishMarketMenu>> FISH_MARKET =
            REGISTER.register("fish_market",
                    () -> IMenuTypeExtension.create((id, inv, buf) -> new FishMarketMenu(id, inv)));

    public static final Supplier<MenuType<SushiMatMenu>> SUSHI_MAT =
            REGISTER.register("sushi_mat",
                    () -> IMenuTypeExtension.create((id, inv, buf) -> new SushiMatMenu(id, inv)));

    public static final Supplier<MenuType<InfusionBasinMenu>> INFUSION_BASIN =
            REGISTER.register("infusion_basin",
                    () -> IMenuTypeExtension.create((id, inv, buf) -> new InfusionBasinMenu(id, inv)));
}
