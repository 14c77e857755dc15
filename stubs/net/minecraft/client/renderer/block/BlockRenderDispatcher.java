// Stand-in of Minecraft 1.21.1's BlockRenderDispatcher for running Deep Catch.
package net.minecraft.client.renderer.block;

public class BlockRenderDispatcher {
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();

    public ModelBlockRenderer getModelRenderer() { return modelRenderer; }
}
