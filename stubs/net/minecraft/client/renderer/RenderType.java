// Stand-in of Minecraft 1.21.1's RenderType for running Deep Catch.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType CUTOUT = new RenderType();

    public static RenderType cutout() { return CUTOUT; }
}
