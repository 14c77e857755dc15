/*
 * Draws the fish held by a cutting board block entity each frame. For each fish item it checks
 * once whether a board model JSON exists in the deepcatch namespace and caches the answer in
 * MODEL_EXISTS, which DeepCatchClientEvents clears when models are registered again. With a model,
 * it renders the baked model registered under the matching id, rotated about the block centre to
 * follow the board's facing. Otherwise it lays the item flat. Every pose change stays between one
 * push and its pop.
 */
package com.example.deepcatch.client;

import com.example.deepcatch.block.CuttingBoardBlock;
import com.example.deepcatch.block.CuttingBoardBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;

/**
 * Renders the fish laid out on the cutting board. A fish that ships a
 * model under models/block/fish_board is drawn with that baked model,
 * turned to the board's facing; any other fish is drawn as its item
 * lying flat on the board.
 */
public class CuttingBoardRenderer implements BlockEntityRenderer<CuttingBoardBlockEntity> {

    /** Height of the fish above the board. */
    private static final float FISH_HEIGHT = 0.15f;
    /** Spin of the flat item sprite on the board. */
    private static final float SPRITE_SPIN = 180f;

    /** Cache of which fish ids actually ship a board model. */
    public static final Map<ResourceLocation, Boolean> MODEL_EXISTS = new ConcurrentHashMap<>();

    private final ItemRenderer itemRenderer;
    private final BlockRenderDispatcher blockRenderer;

    public CuttingBoardRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.getItemRenderer();
        this.blockRenderer = context.getBlockRenderDispatcher();
    }

    /** Board model id for a fish item id. */
    public static ModelResourceLocation boardModelId(ResourceLocation fishItemId) {
        // Only the path of the fish id is kept: an item with path salmon maps to
        // deepcatch:block/fish_board/salmon whatever its namespace.
        return ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath("deepcatch",
                "block/fish_board/" + fishItemId.getPath()));
    }

    private static boolean has3dModel(ResourceLocation fishId) {
        // computeIfAbsent runs the resource lookup at most once per fish id until the cache is
        // cleared. The file checked is boardModelId's location with a models/ prefix and a .json
        // suffix.
        return MODEL_EXISTS.computeIfAbsent(fishId, id ->
                Minecraft.getInstance().getResourceManager()
                        .getResource(ResourceLocation.fromNamespaceAndPath("deepcatch",
                                "models/block/fish_board/" + id.getPath() + ".json"))
                        .isPresent());
    }

    @Override
    public void render(CuttingBoardBlockEntity board, float partialTick, PoseStack pose,
                        MultiBufferSource buffers, int packedLight, int packedOverlay) {
        // An empty board draws nothing and pushes no pose.
        if (!board.hasFish()) return;
        ResourceLocation fishId = BuiltInRegistries.ITEM.getKey(board.getFish().getItem());
        Direction facing = board.getBlockState().getValue(CuttingBoardBlock.FACING);
        pose.pushPose();
        if (has3dModel(fishId)) {
            ModelManager models = Minecraft.getInstance().getModelManager();
            BakedModel model = models.getModel(boardModelId(fishId));
            // Translating, rotating and translating back turns the model around the block's centre
            // column; negating toYRot turns it with the board's facing.
            pose.translate(0.5, 0.0, 0.5);
            pose.mulPose(Axis.YP.rotationDegrees(-facing.toYRot()));
            pose.translate(-0.5, 0.0, -0.5);
            // Renders with no block state and a white (1, 1, 1) tint; the cutout render type
            // leaves fully transparent texels of the model see-through.
            blockRenderer.getModelRenderer().renderModel(pose.last(),
                    buffers.getBuffer(RenderType.cutout()), null,
                    model, 1f, 1f, 1f, packedLight, packedOverlay);
        } else {
            // Raises the sprite FISH_HEIGHT above the block floor and centres it before rotating,
            // so the rotations pivot on the sprite's middle.
            pose.translate(0.5, FISH_HEIGHT, 0.5);
            pose.mulPose(Axis.YP.rotationDegrees(-facing.toYRot()));
            // Turning 90° about X lays the upright item flat; SPRITE_SPIN then turns it within the
            // board plane, and scaling to 0.75 keeps it inside the block.
            pose.mulPose(Axis.XP.rotationDegrees(90f));
            pose.mulPose(Axis.ZP.rotationDegrees(SPRITE_SPIN));
            pose.scale(0.75f, 0.75f, 0.75f);
            // A fixed seed of 0 keeps any random model choice the same from frame to frame.
            itemRenderer.renderStatic(board.getFish(), ItemDisplayContext.FIXED,
                    packedLight, packedOverlay, pose, buffers, board.getLevel(), 0);
        }
        // This pop matches the single push on both branches.
        pose.popPose();
    }
}
