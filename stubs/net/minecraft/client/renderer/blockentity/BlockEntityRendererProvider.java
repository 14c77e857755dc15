// Stand-in of Minecraft 1.21.1's BlockEntityRendererProvider for running Deep Catch.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);

    /**
     * Looks renderers up on Minecraft.getInstance(), where the game stores constructor arguments.
     */
    class Context {
        public ItemRenderer getItemRenderer() { return Minecraft.getInstance().getItemRenderer(); }
        public BlockRenderDispatcher getBlockRenderDispatcher() { return Minecraft.getInstance().getBlockRenderer(); }
    }
}
