/*
 * Draws the fish item stored in a trophy plaque block entity and draws nothing when the plaque is
 * empty. The facing is read from the block state, and the pose is changed in a fixed order:
 * translate to the block centre, rotate by the facing, push out along the rotated z axis, then
 * shrink before the item is drawn with the FIXED display context. Each push has a matching pop, so
 * these changes never reach other renderers.
 */
package com.example.deepcatch.client;

import com.example.deepcatch.block.TrophyPlaqueBlock;
import com.example.deepcatch.blockentity.TrophyPlaqueBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Renders the mounted trophy fish item on the plaque, turned to match the
 * block's facing.
 */
public class TrophyPlaqueRenderer implements BlockEntityRenderer<TrophyPlaqueBlockEntity> {

    private final ItemRenderer itemRenderer;

    public TrophyPlaqueRenderer(BlockEntityRendererProvider.Context ctx) {
        // Shared client item renderer, fetched once per renderer instance.
        this.itemRenderer = Minecraft.getInstance().getItemRenderer();
    }

    @Override
    public void render(TrophyPlaqueBlockEntity be, float partialTick, PoseStack pose,
                       MultiBufferSource buffers, int packedLight, int packedOverlay) {
        ItemStack fish = be.getFish();
        if (fish.isEmpty()) return;

        BlockState state = be.getBlockState();
        Direction facing = state.getValue(TrophyPlaqueBlock.FACING);

        pose.pushPose();
        pose.translate(0.5, 0.5, 0.5);
        // Rotate around the block centre to follow the plaque's facing.
        pose.mulPose(Axis.YP.rotationDegrees(-facing.toYRot()));
        // Shift the fish along the rotated z axis and shrink it.
        pose.translate(0, 0, -0.4);
        pose.scale(0.6f, 0.6f, 0.6f);
        // The final 0 is the seed passed to the item renderer.
        itemRenderer.renderStatic(fish, ItemDisplayContext.FIXED,
                packedLight, packedOverlay, pose, buffers, be.getLevel(), 0);
        // Must pair with pushPose; otherwise the translate, rotate and scale would leak into later
        // draws.
        pose.popPose();
    }
}
