/*
 * Checks that loading fills each register and wires payload handlers and game listeners, that the
 * config file is created, read, clamped and defaulted, and that each mod item, block, effect and
 * text key has its resources. The first and last tests read the source tree under SRC: classes
 * lists the registry and network classes to inspect by reflection, and a pattern scan gathers
 * every translation key written as a string literal. Resources are read from the classpath through
 * read, which fails on any missing file, so a missing model, texture, blockstate or loot table
 * ends the test with its path.
 */
package com.example.deepcatch;

import static org.junit.jupiter.api.Assertions.*;

import com.example.deepcatch.config.DeepCatchConfig;
import com.example.deepcatch.item.FishQuality;
import com.example.deepcatch.registry.ModItems;
import com.google.gson.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.junit.jupiter.api.Test;

/** J1 loading, J2 config, and the sweep over the mod's resources. */
class LoadingTest extends HostTest {

    /**
     * Requires the basedir system property; without it, Path.of fails on the null first part.
     */
    static final Path SRC = Path.of(System.getProperty("basedir"), "src/main/java/com/example/deepcatch");

    /** J1: every register in registry/ filled, every payload handled, listeners on their bus. */
    @Test
    void loadingFillsEveryRegisterAndSubscribesListeners() throws Exception {
        // Only public static fields are reached through getFields, and each DeferredRegister found
        // there must resolve every entry to a non-null value.
        int n = 0;
        for (Class<?> c : classes("registry", ".java"))
            for (var f : c.getFields())
                if (f.get(null) instanceof DeferredRegister<?> r)
                    for (var h : r.getEntries()) { assertNotNull(h.get()); n++; }
        // More than 90 entries shows the registers were found and filled, not merely that none
        // failed.
        assertTrue(n > 90);
        // handlers from mod-bus listeners
        for (Class<?> c : classes("network", "Payload.java"))
            assertNotNull(PayloadRegistrar.REGISTERED.get(((CustomPacketPayload.Type<?>) c.getField("TYPE").get(null)).id()).handler(), c.getName());
        // game bus: FishingEvents.onItemFished holds the catch
        String out = run("give minecraft:fishing_rod", "fish deepcatch:river_perch");
        // Fishing a river perch opens CatchChallengeScreen, showing the game-bus listener held the
        // catch.
        assertTrue(out.contains("[screen] CatchChallengeScreen") && out.contains("catch taken by a listener"), out);
    }

    /** J2: a missing file is written with defaults; an edit is read; out of range is clamped; a wrong type falls back. */
    @Test
    void configIsWrittenReadAndChecked() throws IOException {
        // Deleting the file and reloading writes it again with defaults, such as requiredHits = 3.
        Files.delete(CONFIG);
        ModLoader.reloadConfigs();
        assertTrue(Files.readString(CONFIG).contains("requiredHits = 3"));
        config("requiredHits", 5);
        assertEquals(5, DeepCatchConfig.REQUIRED_HITS.get());
        config("requiredHits", 99); // range 1 ~ 5
        assertEquals(5, DeepCatchConfig.REQUIRED_HITS.get());
        // A clamped value is also written back to the file, not only used in memory.
        assertTrue(Files.readString(CONFIG).contains("requiredHits = 5"));
        config("requiredHits", "\"two\"");
        // A string where a number belongs falls back to the default 3, not to the previous 5.
        assertEquals(3, DeepCatchConfig.REQUIRED_HITS.get());
    }

    /** Items and blocks: name, model, textures; blocks: blockstate, loot table; keys the code names: text. */
    @Test
    void everyItemBlockAndKeyHasItsResources() throws IOException {
        // Every key gathered below must exist in the English lang file; the keys left over form
        // the failure message.
        var lang = JsonParser.parseString(read("assets/deepcatch/lang/en_us.json")).getAsJsonObject();
        var keys = new TreeSet<String>();
        for (var id : mod(BuiltInRegistries.ITEM)) {
            keys.add(BuiltInRegistries.ITEM.get(id).getDescriptionId());
            // An item passes only if its model chain reaches at least one deepcatch texture.
            assertTrue(textures("models/item/" + id.getPath(), new HashSet<>()) > 0, id.toString());
        }
        for (var id : mod(BuiltInRegistries.BLOCK)) {
            keys.add(BuiltInRegistries.BLOCK.get(id).getDescriptionId());
            assertTrue(textures("blockstates/" + id.getPath(), new HashSet<>()) > 0, id.toString());
            // Only existence is checked: read throws if the block's loot table is absent.
            read("data/deepcatch/loot_table/blocks/" + id.getPath() + ".json");
        }
        for (var id : mod(BuiltInRegistries.MOB_EFFECT)) keys.add(BuiltInRegistries.MOB_EFFECT.get(id).getDescriptionId());
        for (var q : FishQuality.values()) keys.add("quality.deepcatch." + q.getSerializedName());
        for (var fish : ModItems.FISH_DEFINITIONS.keySet()) keys.add("lore.deepcatch." + fish.getPath());
        try (var files = Files.walk(SRC)) {
            for (var f : files.filter(p -> p.toString().endsWith(".java")).toList())
                Pattern.compile("\"(\\w+\\.deepcatch(\\.[\\w.]*\\w)?)\"").matcher(Files.readString(f)).results().forEach(r -> keys.add(r.group(1)));
        }
        // Removing the found keys leaves only the missing ones, sorted by the TreeSet.
        keys.removeIf(lang::has);
        assertEquals(Set.of(), keys);
    }

    /** Textures reached through the models; each must exist. */
    private static int textures(String file, Set<String> seen) throws IOException {
        // Matches each "key": "deepcatch:path" pair; parent and model values lead to further model
        // files, and any other key names a texture that must exist as a png.
        Matcher m = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"deepcatch:([\\w/]+)\"").matcher(read("assets/deepcatch/" + file + ".json"));
        int n = 0;
        // The seen set reads a shared parent model only once, so a second reference to it adds 0
        // to the count.
        while (m.find())
            if (m.group(1).matches("parent|model")) { if (seen.add(m.group(2))) n += textures("models/" + m.group(2), seen); }
            else { read("assets/deepcatch/textures/" + m.group(2) + ".png"); n++; }
        return n;
    }

    static String read(String resource) throws IOException {
        try (InputStream in = LoadingTest.class.getClassLoader().getResourceAsStream(resource)) {
            // A missing resource gives a null stream, and requireNonNull then fails with the
            // resource path as its message.
            return new String(Objects.requireNonNull(in, resource).readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static List<ResourceLocation> mod(Registry<?> r) {
        return r.keySet().stream().filter(id -> id.getNamespace().equals("deepcatch")).toList();
    }

    private static List<Class<?>> classes(String pkg, String suffix) throws Exception {
        List<Class<?>> out = new ArrayList<>();
        // Class names come from the file names, so each file must hold a class of the same name in
        // that package.
        for (File f : SRC.resolve(pkg).toFile().listFiles((d, n) -> n.endsWith(suffix)))
            out.add(Class.forName("com.example.deepcatch." + pkg + "." + f.getName().replace(".java", "")));
        return out;
    }
}
