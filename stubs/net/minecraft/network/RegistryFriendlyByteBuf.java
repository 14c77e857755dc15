// Stand-in of Minecraft 1.21.1's RegistryFriendlyByteBuf for running Deep Catch (a heap buffer starting with a copy of the source's readable bytes).
package net.minecraft.network;

import io.netty.buffer.*;
import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf extends UnpooledHeapByteBuf {
    /**
     * Ignores registryAccess, which Minecraft keeps for registry-aware codecs.
     */
    public RegistryFriendlyByteBuf(ByteBuf source, RegistryAccess registryAccess) { super(UnpooledByteBufAllocator.DEFAULT, 256, Integer.MAX_VALUE); writeBytes(source); }
}
