// Stand-in of Minecraft 1.21.1's MultiPlayerGameMode for running Deep Catch.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) { this.minecraft = minecraft; }

    /**
     * Clicks locally, where the game sends a server packet.
     */
    public void handleInventoryButtonClick(int containerId, int buttonId) {
        Player p = minecraft.player;
        if (p.containerMenu.containerId == containerId && p.containerMenu.stillValid(p)) p.containerMenu.clickMenuButton(p, buttonId);
    }
}
