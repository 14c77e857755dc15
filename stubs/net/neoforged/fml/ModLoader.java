// Stand-in of NeoForge 21.1's mod loading (FML) for running Deep Catch: loads the mods named by META-INF/neoforge.mods.toml on the classpath.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.*;
import java.io.*;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.tags.TagKey;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.*;

public final class ModLoader {
    private static final List<ModContainer> MODS = new ArrayList<>();

    // Host-internal, idempotent.
    public static synchronized void load() {
        if (!MODS.isEmpty()) return;
        // The bus logs through log4j-api; the game ships its own logger, the stand-in the API's simple one.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        try { loadMods(); } catch (Exception e) { throw e instanceof RuntimeException r ? r : new IllegalStateException(e); }
    }

    public static synchronized void reloadConfigs() {
        for (ModContainer c : MODS) for (ModConfig cfg : c.configs) cfg.spec().load(Path.of("config", cfg.fileName()));
    }

    private static void loadMods() throws Exception {
        URL toml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        Config meta = TomlFormat.instance().createParser().parse(Objects.requireNonNull(toml, "META-INF/neoforge.mods.toml"));
        Bootstrap.bootStrap();
        Set<Path> roots = new LinkedHashSet<>(List.of(Path.of(toml.toURI()).getParent().getParent()));
        for (String e : System.getProperty("java.class.path").split(File.pathSeparator)) if (!e.isEmpty() && Files.isDirectory(Path.of(e))) roots.add(Path.of(e).toAbsolutePath());
        Map<String, Class<?>> annotated = new LinkedHashMap<>();
        for (Path root : roots) for (Path p : files(root, ".class")) {
            // Finds classes by searching their raw bytes for the annotation descriptors, not by
            // FML's annotation scan; loading with false runs no static initialisers.
            String bytes = new String(Files.readAllBytes(p), "ISO-8859-1"), name = root.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
            if (bytes.contains("Lnet/neoforged/fml/common/Mod;") || bytes.contains("Lnet/neoforged/fml/common/EventBusSubscriber;")) annotated.putIfAbsent(name, Class.forName(name, false, ModLoader.class.getClassLoader()));
        }
        for (Config m : meta.<List<Config>>get("mods")) construct(m.get("modId"), annotated.values());
        // Posts RegisterEvent only for these registries, in this order, where the game fires it
        // for every registry.
        for (var key : List.of(Registries.DATA_COMPONENT_TYPE, Registries.SOUND_EVENT, Registries.MOB_EFFECT, Registries.BLOCK, Registries.ITEM,
                Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.CREATIVE_MODE_TAB, NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS))
            for (ModContainer c : MODS) c.getEventBus().post(new RegisterEvent(key));
        for (Path root : roots) {
            loadTags(root, "item", BuiltInRegistries.ITEM);
            loadTags(root, "worldgen/biome", BuiltInRegistries.BIOME);
        }
        reloadConfigs();
        List<Runnable> work = new ArrayList<>();
        // Events go to each mod in turn rather than in parallel, and work queued through
        // FMLClientSetupEvent runs only after every mod has handled every event.
        for (ModContainer c : MODS) for (Event e : List.of(new RegisterPayloadHandlersEvent(), new RegisterMenuScreensEvent(), new EntityRenderersEvent.RegisterRenderers(),
                new ModelEvent.RegisterAdditional(), new FMLClientSetupEvent(work))) c.getEventBus().post(e);
        work.forEach(Runnable::run);
        for (ModContainer c : MODS) System.out.println("Loaded " + c.getModId() + ": " + count(BuiltInRegistries.ITEM, c) + " items, " + count(BuiltInRegistries.BLOCK, c) + " blocks");
    }

    private static long count(Registry<?> registry, ModContainer c) { return registry.keySet().stream().filter(id -> id.getNamespace().equals(c.getModId())).count(); }

    private static List<Path> files(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(p -> p.toString().endsWith(suffix)).sorted().toList(); }
    }

    private static void construct(String modId, Collection<Class<?>> annotated) throws Exception {
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        ModContainer container = new ModContainer(modId, modBus);
        MODS.add(container);
        Class<?> modClass = annotated.stream().filter(k -> k.isAnnotationPresent(Mod.class) && k.getAnnotation(Mod.class).value().equals(modId)).findFirst().orElseThrow();
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        for (Class<?> k : annotated) {
            EventBusSubscriber s = k.getAnnotation(EventBusSubscriber.class);
            // Takes only subscribers whose sides include CLIENT, and picks the bus from the event
            // type, ignoring the bus attribute.
            if (s != null && (s.modid().isEmpty() || s.modid().equals(modId)) && List.of(s.value()).contains(Dist.CLIENT)) for (Method m : k.getDeclaredMethods()) {
                SubscribeEvent se = m.getAnnotation(SubscribeEvent.class);
                if (se == null || !Modifier.isStatic(m.getModifiers())) continue;
                m.setAccessible(true);
                Class<? extends Event> type = m.getParameterTypes()[0].asSubclass(Event.class);
                listen(IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS, se, type, m);
            }
        }
    }

    private static <T extends Event> void listen(IEventBus bus, SubscribeEvent se, Class<T> type, Method m) {
        bus.addListener(se.priority(), se.receiveCanceled(), type, e -> {
            try { m.invoke(null, e); } catch (InvocationTargetException x) { throw x.getCause() instanceof RuntimeException r ? r : new IllegalStateException(x.getCause()); } catch (IllegalAccessException x) { throw new IllegalStateException(x); }
        });
    }

    // A tag with a missing entry is not loaded, as in the game.
    private static <T> void loadTags(Path root, String kind, Registry<T> registry) throws IOException {
        Map<ResourceLocation, JsonArray> defs = new LinkedHashMap<>();
        for (Path ns : Files.isDirectory(root.resolve("data")) ? Files.list(root.resolve("data")).toList() : List.<Path>of()) {
            Path dir = ns.resolve("tags/" + kind);
            for (Path f : files(dir, ".json")) defs.put(ResourceLocation.fromNamespaceAndPath(ns.getFileName().toString(), dir.relativize(f).toString().replace(File.separatorChar, '/').replaceAll("\\.json$", "")),
                JsonParser.parseString(Files.readString(f)).getAsJsonObject().getAsJsonArray("values"));
        }
        Map<ResourceLocation, Optional<Set<T>>> done = new HashMap<>();
        for (ResourceLocation id : defs.keySet()) resolve(registry, kind, id, defs, done);
    }

    private static <T> Optional<Set<T>> resolve(Registry<T> registry, String kind, ResourceLocation id, Map<ResourceLocation, JsonArray> defs, Map<ResourceLocation, Optional<Set<T>>> done) {
        TagKey<T> key = TagKey.create(registry.key(), id);
        if (done.containsKey(id) || !defs.containsKey(id)) return done.getOrDefault(id, Optional.ofNullable(registry.tags.get(key)));
        done.put(id, Optional.empty());
        // Adds to any entries already in the tag; a replace field in the JSON is not read.
        Set<T> out = new LinkedHashSet<>(registry.tags.getOrDefault(key, Set.of()));
        List<String> missing = new ArrayList<>();
        for (JsonElement e : defs.get(id)) {
            String ref = e.getAsString();
            ResourceLocation rl = ResourceLocation.parse(ref.replaceFirst("^#", ""));
            (ref.startsWith("#") ? resolve(registry, kind, rl, defs, done) : registry.getOptional(rl).map(Set::of)).ifPresentOrElse(out::addAll, () -> missing.add(ref));
        }
        if (!missing.isEmpty()) { System.out.println("[tags] Couldn't load " + kind + " tag " + id + " as it is missing following references: " + missing); return Optional.empty(); }
        registry.tags.put(key, out);
        done.put(id, Optional.of(out));
        return done.get(id);
    }
}
