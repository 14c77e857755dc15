// Stand-in of Minecraft 1.21.1's Minecraft for running Deep Catch.
package net.minecraft.client;

import java.awt.image.BufferedImage;
import java.io.*;
import javax.imageio.ImageIO;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.sounds.*;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
    public ClientLevel level;
    public Player player;
    public Screen screen;
    final SoundManager sounds = new SoundManager();
    final MusicManager music = new MusicManager();
    final ResourceManager resources = new ResourceManager() {};
    final ModelManager models = new ModelManager();
    final ItemRenderer items = new ItemRenderer();
    final BlockRenderDispatcher blocks = new BlockRenderDispatcher();

    /** Host-internal. */
    public Minecraft(ClientLevel level, Player player) { this.level = level; this.player = player; instance = this; }

    public static Minecraft getInstance() { return instance; }

    public void setScreen(Screen next) {
        if (screen == null && next == null) return;
        if (screen != null) screen.removed();
        screen = next;
        System.out.println(next == null ? "[screen] closed" : "[screen] " + next.getClass().getSimpleName());
        // Screens get a fixed 640 by 360 size here; Minecraft uses the window's scaled size.
        if (next != null) next.init(this, 640, 360);
    }

    /**
     * Runs the task at once on the calling thread; Minecraft queues it unless called on its own
     * thread.
     */
    public void execute(Runnable task) { task.run(); }
    public SoundManager getSoundManager() { return sounds; }
    public MusicManager getMusicManager() { return music; }
    public ResourceManager getResourceManager() { return resources; }
    public ModelManager getModelManager() { return models; }
    public ItemRenderer getItemRenderer() { return items; }
    public BlockRenderDispatcher getBlockRenderer() { return blocks; }

    /** Host-internal. */
    public void saveScreenshot(File file, int mouseX, int mouseY) throws IOException {
        BufferedImage image = new BufferedImage(640, 360, BufferedImage.TYPE_INT_ARGB);
        if (screen != null) screen.render(new GuiGraphics(image), mouseX, mouseY, 0.0F);
        ImageIO.write(image, "png", file);
    }
}
