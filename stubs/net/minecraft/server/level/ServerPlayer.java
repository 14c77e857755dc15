// Stand-in of Minecraft 1.21.1's ServerPlayer for running Deep Catch.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.*;
import net.minecraft.server.*;
import net.minecraft.server.network.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    private int containerCounter;

    /**
     * The name is always Player here; the game takes it from the player's profile.
     */
    public ServerPlayer(MinecraftServer server, ServerLevel level) { super(level, "Player"); this.server = server; }
    public ServerLevel serverLevel() { return (ServerLevel) level(); }
    @Override public OptionalInt openMenu(MenuProvider provider) {
        if (containerMenu != inventoryMenu) closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        containerMenu = menu;
        // Opens the screen in-process, where the game sends an open-screen packet to the client.
        MenuScreens.open(menu, provider.getDisplayName());
        return OptionalInt.of(containerCounter);
    }
    /** As the game: a menu no longer valid is closed, and the client's screen with it. */
    @Override public void tick() { super.tick(); if (!containerMenu.stillValid(this)) { closeContainer(); Minecraft.getInstance().setScreen(null); } }
    @Override public void closeContainer() { containerMenu.removed(this); super.closeContainer(); }
}
