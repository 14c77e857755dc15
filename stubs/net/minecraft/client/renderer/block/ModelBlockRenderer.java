// Stand-in of Minecraft 1.21.1's ModelBlockRenderer for running Deep Catch.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.*;
import java.util.Locale;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;
import org.joml.Vector3f;

public class ModelBlockRenderer {
    /**
     * Only prints the model and position; the game emits vertex quads.
     */
    public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model, float red, float green, float blue, int light, int overlay) {
        Vector3f at = pose.pose().getTranslation(new Vector3f());
        System.out.println(String.format(Locale.ROOT, "[render] model %s at %.2f,%.2f,%.2f", model, at.x, at.y, at.z));
    }
}
