// Stand-in of Minecraft 1.21.1's ModelResourceLocation for running Deep Catch.
package net.minecraft.client.resources.model;

import net.minecraft.resources.ResourceLocation;

public record ModelResourceLocation(ResourceLocation id, String variant) {
    public static ModelResourceLocation standalone(ResourceLocation id) { return new ModelResourceLocation(id, "standalone"); }

    public String toString() { return id + "#" + variant; }
}
