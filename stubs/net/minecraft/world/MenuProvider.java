// Stand-in of Minecraft 1.21.1's MenuProvider for running Deep Catch.
package net.minecraft.world;

import net.minecraft.network.chat.*;
import net.minecraft.world.inventory.*;

public interface MenuProvider extends MenuConstructor {
    Component getDisplayName();
}
