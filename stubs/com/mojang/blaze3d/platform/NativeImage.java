// Stand-in of Minecraft 1.21.1's NativeImage for running Deep Catch.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.*;
import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private final BufferedImage image;

    private NativeImage(BufferedImage image) { this.image = image; }

    public static NativeImage read(InputStream in) throws IOException { return new NativeImage(ImageIO.read(in)); }
    public int getWidth() { return image.getWidth(); }
    public int getHeight() { return image.getHeight(); }

    /** ABGR, as the real one. */
    public int getPixelRGBA(int x, int y) { int c = image.getRGB(x, y); return c & 0xFF00FF00 | (c & 0xFF) << 16 | c >> 16 & 0xFF; }

    /**
     * Does nothing here, unlike Minecraft, where close frees the image's native memory.
     */
    public void close() {}
}
