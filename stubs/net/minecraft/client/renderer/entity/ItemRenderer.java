// Stand-in of Minecraft 1.21.1's ItemRenderer for running Deep Catch.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Locale;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.joml.Vector3f;

public class ItemRenderer {
    /**
     * Only prints stack, position and scale; draws nothing into the buffers.
     */
    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose, MultiBufferSource buffers, Level level, int seed) {
        Vector3f at = pose.last().pose().getTranslation(new Vector3f()), scale = pose.last().pose().getScale(new Vector3f());
        System.out.println(String.format(Locale.ROOT, "[render] item %s %s at %.2f,%.2f,%.2f scale %.2f", stack, context, at.x, at.y, at.z, scale.x));
    }
}
