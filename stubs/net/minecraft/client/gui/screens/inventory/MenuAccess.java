// Stand-in of Minecraft 1.21.1's MenuAccess for running Deep Catch.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Lacks Minecraft's getMenu method.
 */
public interface MenuAccess<T extends AbstractContainerMenu> {
}
