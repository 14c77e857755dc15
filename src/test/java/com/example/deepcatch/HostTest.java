package com.example.deepcatch;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Base of the job tests: the host's launcher with the mod loaded, a fresh
 * world and player for each test, driven by the launcher's own commands.
 */
public abstract class HostTest {

    /**
     * Deleted after every test and reloaded, so no test's edits reach the next.
     */
    protected static final Path CONFIG = Path.of("config", "deepcatch-common.toml");

    protected Main host;

    @BeforeEach
    void boot() {
        // A new launcher per test gives each test a fresh world and player.
        host = Main.start();
    }

    @AfterEach
    void defaults() throws IOException {
        Files.deleteIfExists(CONFIG);
        ModLoader.reloadConfigs();
    }

    /** Runs the command lines in order and returns all they printed. */
    protected String run(String... commands) {
        StringBuilder out = new StringBuilder();
        for (String c : commands) out.append(host.run(c));
        return out.toString();
    }

    /** Edits one value of the config file and reloads it, as an edit before a restart would. */
    protected static void config(String key, Object value) throws IOException {
        // The key must start its line after whitespace and be followed by " = ", so a longer key
        // sharing its start is left alone; the value's toString is written as is.
        Files.writeString(CONFIG, Files.readString(CONFIG)
                .replaceAll("(?m)^(\\s*" + key + " = ).*$", "$1" + value));
        ModLoader.reloadConfigs();
    }
}
