// Stand-in of Minecraft 1.21.1's BakedModel for running Deep Catch.
package net.minecraft.client.resources.model;

public interface BakedModel {}
