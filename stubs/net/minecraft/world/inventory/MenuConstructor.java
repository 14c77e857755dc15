// Stand-in of Minecraft 1.21.1's MenuConstructor for running Deep Catch.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;

public interface MenuConstructor { AbstractContainerMenu createMenu(int id, Inventory inv, Player player); }
