// Stand-in of Minecraft 1.21.1's Level for running Deep Catch.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public abstract class Level {
    /** Host-internal: the world contents shared by the server level and the client view (each has its own block entities). */
    public static final class Shared {
        final Map<BlockPos, BlockState> blocks = new HashMap<>();
        final List<Entity> entities = new ArrayList<>();
        Holder<Biome> biome;
        Level client;
    }
    protected final Shared shared;
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    /** Host-internal: the randomTickSpeed game rule. */
    public int randomTickSpeed = 3;
    private final MinecraftServer server;

    protected Level(Shared shared, boolean isClientSide, MinecraftServer server) { this.shared = shared; this.isClientSide = isClientSide; this.server = server; if (isClientSide) shared.client = this; }
    public Shared shared() { return shared; }
    public BlockState getBlockState(BlockPos pos) { return shared.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    /**
     * The flags are ignored here, and no neighbour updates or survival checks run, unlike
     * Minecraft.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) shared.blocks.remove(pos); else shared.blocks.put(pos, state);
        BlockEntity be = getBlockEntity(pos);
        if (old.getBlock() != state.getBlock()) {
            old.onRemove(this, pos, state, false);
            if (state.getBlock() instanceof EntityBlock eb && (be = eb.newBlockEntity(pos, state)) != null) setBlockEntity(be);
        } else if (be != null) be.setBlockState(state);
        sendBlockUpdated(pos, old, state, flags);
        return true;
    }
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void setBlockEntity(BlockEntity be) { be.setLevel(this); blockEntities.put(be.getBlockPos(), be); }
    public void removeBlockEntity(BlockPos pos) { BlockEntity be = blockEntities.remove(pos); if (be != null) be.setRemoved(); }
    public Map<BlockPos, BlockEntity> blockEntities() { return blockEntities; }
    /** On the server (setBlock calls it for every change): the client view's block entity at pos is made anew and loaded from this one's update packet. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        if (isClientSide || shared.client == null) return;
        BlockEntity be = blockEntities.get(pos), copy = be == null ? null : ((EntityBlock) be.getBlockState().getBlock()).newBlockEntity(pos, be.getBlockState());
        if (copy == null) { shared.client.blockEntities.remove(pos); return; }
        copy.setLevel(shared.client);
        shared.client.blockEntities.put(pos, copy);
        if (be.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket p) copy.loadWithComponents(p.getTag(), registryAccess());
    }
    /**
     * Every chunk counts as loaded here, unlike Minecraft.
     */
    public boolean hasChunk(int x, int z) { return true; }
    /**
     * A new chunk object is built on every call; Minecraft returns the loaded chunk.
     */
    public LevelChunk getChunk(int x, int z) { return new LevelChunk(this, x, z); }
    /**
     * The position is ignored: one biome covers the whole world here, while Minecraft's varies by
     * position.
     */
    public Holder<Biome> getBiome(BlockPos pos) { return shared.biome; }
    public void setBiome(Holder<Biome> biome) { shared.biome = biome; }
    public RegistryAccess registryAccess() { return RegistryAccess.BUILTIN; }
    public DamageSources damageSources() { return new DamageSources(); }
    public MinecraftServer getServer() { return server; }
    public List<Entity> getAllEntities() { return shared.entities; }
    public boolean addFreshEntity(Entity e) {
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, this, false)).isCanceled()) return false;
        e.setLevel(this);
        return shared.entities.add(e);
    }
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Prints a line instead of playing the sound; a server call that names a player prints
        // nothing here, though Minecraft plays it to the other players.
        if (isClientSide == (player != null)) System.out.println("[sound] " + sound.getLocation() + " at " + pos);
    }

    public BlockHitResult clip(ClipContext c) {
        Vec3 from = c.getFrom(), d = c.getTo().subtract(from);
        // Unlike Minecraft's exact ray walk, this samples about a hundred points per block of ray
        // length and treats every non-air, non-water block as a full cube.
        int n = (int) Math.ceil(d.length() * 100) + 1;
        BlockPos prev = BlockPos.containing(from);
        for (int i = 0; i <= n; i++) {
            Vec3 p = from.add(d.scale((double) i / n));
            BlockPos bp = BlockPos.containing(p);
            BlockState s = getBlockState(bp);
            if (!s.isAir() && !s.is(Blocks.WATER) || c.fluid.canPick(s.getFluidState())) {
                Direction face = bp.getX() != prev.getX() ? (bp.getX() > prev.getX() ? Direction.WEST : Direction.EAST) : bp.getY() != prev.getY() ? (bp.getY() > prev.getY() ? Direction.DOWN : Direction.UP) : bp.getZ() > prev.getZ() ? Direction.NORTH : Direction.SOUTH;
                return new BlockHitResult(p, face, bp, false);
            }
            prev = bp;
        }
        // Minecraft takes the miss face from the ray direction; here it is always up.
        return BlockHitResult.miss(c.getTo(), Direction.UP, BlockPos.containing(c.getTo()));
    }

    /** Host-internal: one game tick — block entity tickers, random ticks, then entities other than players. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState state = getBlockState(be.getBlockPos());
            BlockEntityTicker t = be.isRemoved() || !(state.getBlock() instanceof EntityBlock eb) ? null : eb.getTicker(this, state, (BlockEntityType) be.getType());
            if (t != null) t.tick(this, be.getBlockPos(), state, be);
        }
        // Each ticking block fires with chance randomTickSpeed/4096, for example 3/4096 at the
        // default; Minecraft picks random positions per section instead.
        if (this instanceof ServerLevel sl) for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(shared.blocks.entrySet()))
            if (e.getValue().isRandomlyTicking() && random.nextInt(4096) < randomTickSpeed && getBlockState(e.getKey()) == e.getValue()) e.getValue().randomTick(sl, e.getKey(), random);
        for (Entity e : new ArrayList<>(shared.entities)) if (!(e instanceof Player)) e.tick();
    }
}
