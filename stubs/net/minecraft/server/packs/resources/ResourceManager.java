// Stand-in of Minecraft 1.21.1's ResourceManager for running Deep Catch.
package net.minecraft.server.packs.resources;

import java.util.*;
import net.minecraft.resources.*;

/** assets/<ns>/<path> on the classpath. */
public interface ResourceManager {
    default Optional<Resource> getResource(ResourceLocation id) {
        return Optional.ofNullable(ResourceManager.class.getClassLoader().getResource("assets/" + id.getNamespace() + "/" + id.getPath())).map(Resource::new);
    }
}
