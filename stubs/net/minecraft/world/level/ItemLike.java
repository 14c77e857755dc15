// Stand-in of Minecraft 1.21.1's ItemLike for running Deep Catch.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
