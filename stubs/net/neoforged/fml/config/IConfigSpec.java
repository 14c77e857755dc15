// Stand-in of NeoForge 21.1's IConfigSpec for running Deep Catch.
package net.neoforged.fml.config;

public interface IConfigSpec {
    void load(java.nio.file.Path file);
}
