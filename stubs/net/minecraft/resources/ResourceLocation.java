// Stand-in of Minecraft 1.21.1's ResourceLocation for running Deep Catch.
package net.minecraft.resources;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import net.minecraft.network.codec.*;

public final class ResourceLocation {
    /**
     * A malformed string throws while decoding here, where the game's codec returns an error
     * result.
     */
    public static final Codec<ResourceLocation> CODEC = Codec.STRING.xmap(ResourceLocation::parse, ResourceLocation::toString);
    public static final StreamCodec<ByteBuf, ResourceLocation> STREAM_CODEC = ByteBufCodecs.STRING_UTF8.map(ResourceLocation::parse, ResourceLocation::toString);
    private final String ns, path;

    private ResourceLocation(String ns, String path) {
        // Bad characters throw IllegalArgumentException here, where the game throws
        // ResourceLocationException.
        if (!(ns + ":" + path).matches("[a-z0-9_.-]+:[a-z0-9_./-]+")) throw new IllegalArgumentException("Non [a-z0-9_.-] character in location: " + ns + ":" + path);
        this.ns = ns; this.path = path;
    }
    public static ResourceLocation fromNamespaceAndPath(String ns, String path) { return new ResourceLocation(ns, path); }
    public static ResourceLocation withDefaultNamespace(String path) { return new ResourceLocation("minecraft", path); }
    public static ResourceLocation parse(String id) { int i = id.indexOf(':'); return i < 0 ? withDefaultNamespace(id) : new ResourceLocation(i == 0 ? "minecraft" : id.substring(0, i), id.substring(i + 1)); }
    public String getNamespace() { return ns; }
    public String getPath() { return path; }
    public String toLanguageKey(String type) { return type + "." + ns + "." + path.replace('/', '.'); }
    public String toString() { return ns + ":" + path; }
    public boolean equals(Object o) { return o instanceof ResourceLocation r && r.toString().equals(toString()); }
    public int hashCode() { return toString().hashCode(); }
}
