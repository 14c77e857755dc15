// Stand-in of NeoForge 21.1's IPayloadContext for running Deep Catch.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();
}
