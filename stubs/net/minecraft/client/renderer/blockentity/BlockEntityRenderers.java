// Stand-in of Minecraft 1.21.1's BlockEntityRenderers for running Deep Catch.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();
    private static final VertexConsumer BUFFER = new VertexConsumer() {};

    public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) { PROVIDERS.put(type, provider); }

    /** Host-internal. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int renderAll(Iterable<? extends BlockEntity> blockEntities) {
        int n = 0;
        for (BlockEntity be : blockEntities) {
            BlockEntityRendererProvider provider = PROVIDERS.get(be.getType());
            if (provider == null) continue;
            // Builds each renderer on first use, not at resource reload as the game does.
            BlockEntityRenderer renderer = RENDERERS.computeIfAbsent(be.getType(), t -> provider.create(new BlockEntityRendererProvider.Context()));
            BlockPos pos = be.getBlockPos();
            System.out.println("[render] " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(be.getType()) + " at " + pos.getX() + "," + pos.getY() + "," + pos.getZ());
            PoseStack pose = new PoseStack();
            pose.translate(pos.getX(), pos.getY(), pos.getZ());
            // Fixed light, overlay and partial tick 0 replace the game's per-frame values.
            renderer.render(be, 0.0F, pose, type -> BUFFER, 0xF000F0, 0xA0000);
            n++;
        }
        return n;
    }
}
