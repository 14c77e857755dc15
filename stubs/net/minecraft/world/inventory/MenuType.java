// Stand-in of Minecraft 1.21.1's MenuType for running Deep Catch.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
    /**
     * The supplier is dropped.
     */
    public MenuType(MenuSupplier<T> constructor) {}
    public interface MenuSupplier<T extends AbstractContainerMenu> { T create(int id, Inventory inv); }
}
