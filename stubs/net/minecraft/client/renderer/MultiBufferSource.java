// Stand-in of Minecraft 1.21.1's MultiBufferSource for running Deep Catch.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType type);
}
