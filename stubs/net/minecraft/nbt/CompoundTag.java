// Stand-in of Minecraft 1.21.1's CompoundTag for running Deep Catch.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public Set<String> getAllKeys() { return tags.keySet(); }
    public boolean isEmpty() { return tags.isEmpty(); }
    public void put(String key, Tag value) { tags.put(key, value); }
    public void putInt(String key, int v) { tags.put(key, v); }
    public void putBoolean(String key, boolean v) { tags.put(key, v); }
    public void putString(String key, String v) { tags.put(key, v); }
    public void putByteArray(String key, byte[] v) { tags.put(key, v); }
    public byte[] getByteArray(String key) { return tags.get(key) instanceof byte[] v ? v : new byte[0]; }
    /**
     * Reads only stored ints; Minecraft reads any numeric tag, so a true boolean gives 1 there but
     * 0 here.
     */
    public int getInt(String key) { return tags.get(key) instanceof Integer v ? v : 0; }
    public boolean getBoolean(String key) { return tags.get(key) instanceof Boolean v && v; }
    public String getString(String key) { return tags.get(key) instanceof String v ? v : ""; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag v ? v : new CompoundTag(); }
    public String toString() { return tags.toString(); }
}
