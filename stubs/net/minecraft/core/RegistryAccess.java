// Stand-in of Minecraft 1.21.1's RegistryAccess for running Deep Catch.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess BUILTIN = new RegistryAccess() {};
}
