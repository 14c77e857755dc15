// Stand-in of Minecraft 1.21.1's MenuScreens for running Deep Catch.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    /** Host-internal. */
    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) { SCREENS.put(type, factory); }

    /** Host-internal. */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void open(T menu, Component title) {
        ScreenConstructor<T, ?> factory = (ScreenConstructor<T, ?>) SCREENS.get(menu.getType());
        Minecraft mc = Minecraft.getInstance();
        if (factory == null) System.out.println("[screen] none registered for " + menu.getClass().getSimpleName());
        else mc.setScreen(factory.create(menu, mc.player.getInventory(), title));
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U create(T menu, Inventory inventory, Component title);
    }
}
