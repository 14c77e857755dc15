// Stand-in of Minecraft 1.21.1's client entry point for running Deep Catch: loads the mod, builds a small world and turns typed commands into the calls the game makes.
package net.minecraft.client.main;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;


public class Main {
    public final MinecraftServer server;
    public final ServerLevel level;
    public final ClientLevel clientLevel;
    public final ServerPlayer player;
    public final Minecraft mc;
    boolean quit;
    double mouseX, mouseY;

    /**
     * Unlike the game's Main, which parses launch options and opens a window, this reads one
     * command per line from the file named by the first argument or from standard input.
     */
    public static void main(String[] args) throws IOException {
        Main host = start();
        BufferedReader in = args.length > 0 ? Files.newBufferedReader(Path.of(args[0]))
                : new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; !host.quit && (line = in.readLine()) != null; ) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            host.run(line);
        }
    }

    /** Loads the mod once and builds a fresh world with one player. */
    public static Main start() {
        ModLoader.load();
        Main m = new Main();
        long n = BuiltInRegistries.ITEM.keySet().stream().filter(k -> k.getNamespace().equals("deepcatch")).count();
        System.out.println("Deep Catch host ready: " + n + " items");
        return m;
    }

    Main() {
        server = new MinecraftServer();
        level = new ServerLevel(server);
        server.level = level;
        for (int x = -16; x <= 16; x++)
            for (int z = -16; z <= 16; z++)
                level.setBlock(new BlockPos(x, 63, z), (x >= 3 && x <= 8 && z >= -3 && z <= 3 ? Blocks.WATER : Blocks.STONE).defaultBlockState(), 3);
        level.setBiome(biome("minecraft:plains"));
        player = new ServerPlayer(server, level);
        player.moveTo(0.5, 64, 0.5, -90, 30);
        level.addFreshEntity(player);
        clientLevel = new ClientLevel(level);
        mc = new Minecraft(clientLevel, player);
    }

    /** Runs one command line; returns what it printed (also echoed to the console). */
    public String run(String line) {
        PrintStream orig = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) { orig.write(b); buf.write(b); }
            public void write(byte[] b, int o, int l) { orig.write(b, o, l); buf.write(b, o, l); }
        }, true, StandardCharsets.UTF_8));
        try {
            String[] a = line.strip().split("\\s+");
            if (!HostCommands.exec(this, a)) System.out.println("unknown command: " + line.strip());
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println("malformed command: " + line.strip() + " (" + e.getMessage() + ")");
        } catch (RuntimeException e) {
            System.out.println("error in '" + line.strip() + "': " + e);
            e.printStackTrace();
        } finally {
            System.out.flush();
            System.setOut(orig);
        }
        return buf.toString(StandardCharsets.UTF_8);
    }

    static ResourceLocation rl(String s) { return ResourceLocation.parse(s); }

    static Holder<Biome> biome(String id) {
        return BuiltInRegistries.BIOME.getHolder(ResourceKey.create(Registries.BIOME, rl(id))).orElseThrow(() -> new IllegalArgumentException("unknown biome " + id));
    }
}
