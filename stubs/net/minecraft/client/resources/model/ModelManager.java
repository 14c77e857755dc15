// Stand-in of Minecraft 1.21.1's ModelManager for running Deep Catch.
package net.minecraft.client.resources.model;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class ModelManager {
    public static final Set<ModelResourceLocation> ADDITIONAL = new HashSet<>();

    public BakedModel getModel(ModelResourceLocation id) {
        ResourceLocation json = ResourceLocation.fromNamespaceAndPath(id.id().getNamespace(), "models/" + id.id().getPath() + ".json");
        // Gives a placeholder named by the id; Minecraft returns the baked model.
        return new Model(ADDITIONAL.contains(id) && Minecraft.getInstance().getResourceManager().getResource(json).isPresent() ? id.toString() : "missing");
    }

    private record Model(String name) implements BakedModel {
        public String toString() { return name; }
    }
}
