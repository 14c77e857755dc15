// Stand-in of Minecraft 1.21.1's VertexConsumer for running Deep Catch.
package com.mojang.blaze3d.vertex;

/**
 * Declares no methods, unlike the real interface.
 */
public interface VertexConsumer {}
