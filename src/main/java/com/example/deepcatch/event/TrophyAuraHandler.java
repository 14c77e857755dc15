/*
 * On the server, once every 20 ticks per player, this scans the loaded chunks that overlap a cube
 * around the player, looking for trophy plaques that hold a fish. For each distinct species within
 * a spherical radius, it grants that species' buff as an ambient, particle-free effect lasting 30
 * seconds. Duplicate species count once, so a second plaque with the same fish adds nothing. The
 * radius is re-read from config on every scan, and each counted plaque may also emit an enchant
 * particle.
 */
package com.example.deepcatch.event;

import com.example.deepcatch.blockentity.TrophyPlaqueBlockEntity;
import com.example.deepcatch.config.DeepCatchConfig;
import com.example.deepcatch.item.FishBuffs;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "deepcatch")
public class TrophyAuraHandler {

    /**
     * Ticks between scans, which is one second at the normal tick rate.
     */
    private static final int SCAN_INTERVAL = 20;
    /**
     * 600 ticks is 30 seconds. Because the effect is re-applied every second, it stays up while
     * the player is in range and runs out 30 seconds after they leave.
     */
    private static final int EFFECT_DURATION = 600;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        Level level = player.level();
        if (level.isClientSide) return;
        // Uses each player's own tick counter, so different players are scanned on different
        // ticks.
        if (player.tickCount % SCAN_INTERVAL != 0) return;

        int radius = DeepCatchConfig.TROPHY_AURA_RADIUS.get();
        BlockPos center = player.blockPosition();

        Set<Holder<MobEffect>> toApply = new HashSet<>();
        Set<ResourceLocation> seenFish = new HashSet<>();

        // The unit box of the player's block, grown by radius on each side. With center x = 100
        // and radius 8, minX is 92 and maxX is 109.
        AABB box = new AABB(center).inflate(radius);
        // Shifting right by 4 turns a block coordinate into a chunk coordinate. In the example, 92
        // >> 4 = 5 and 109 >> 4 = 6, so chunk columns 5 and 6 are searched.
        int minCX = (int) box.minX >> 4;
        int maxCX = (int) box.maxX >> 4;
        int minCZ = (int) box.minZ >> 4;
        int maxCZ = (int) box.maxZ >> 4;

        for (int cx = minCX; cx <= maxCX; cx++) {
            for (int cz = minCZ; cz <= maxCZ; cz++) {
                // Unloaded chunks are skipped, so the scan never triggers a chunk load.
                if (!level.hasChunk(cx, cz)) continue;
                LevelChunk chunk = level.getChunk(cx, cz);
                for (BlockEntity be : chunk.getBlockEntities().values()) {
                    if (!(be instanceof TrophyPlaqueBlockEntity plaque)) continue;
                    if (!plaque.hasFish()) continue;
                    // Compares squared distances from the plaque's block centre to the player's
                    // block centre, which trims the cube search down to a sphere. With radius 8, a
                    // plaque 9 blocks away along x gives 81 > 64 and is ignored.
                    if (plaque.getBlockPos().distToCenterSqr(center.getX() + 0.5, center.getY() + 0.5, center.getZ() + 0.5) > (double) radius * radius) continue;

                    ItemStack fish = plaque.getFish();
                    ResourceLocation species = BuiltInRegistries.ITEM.getKey(fish.getItem());
                    // Set.add returns false for a species already counted, so later plaques with
                    // that fish give neither a buff nor a particle.
                    if (!seenFish.add(species)) continue;

                    FishBuffs.Buff buff = FishBuffs.forSpecies(species);
                    // Species without a buff entry, including items outside the deepcatch
                    // namespace, add nothing.
                    if (buff == null) continue;
                    toApply.add(buff.effect());

                    // Spawn trophy particle near the plaque (cheap)
                    if (level instanceof ServerLevel sl) {
                        // There is a 35% chance per counted plaque per scan. The particle appears
                        // 0.3 to 0.7 into the block horizontally and 0.4 to 0.9 up.
                        if (sl.random.nextFloat() < 0.35f) {
                            BlockPos pp = plaque.getBlockPos();
                            double sxp = pp.getX() + 0.3 + sl.random.nextDouble() * 0.4;
                            double syp = pp.getY() + 0.4 + sl.random.nextDouble() * 0.5;
                            double szp = pp.getZ() + 0.3 + sl.random.nextDouble() * 0.4;
                            sl.sendParticles(ParticleTypes.ENCHANT, sxp, syp, szp, 1, 0.0, 0.05, 0.0, 0.01);
                        }
                    }
                }
            }
        }

        // Effects are a set, so one effect reached from two species (both reef_barracuda and
        // lantern_maw give damage boost) is added once. The amplifier here is fixed at 0, and the
        // arguments make the effect ambient, with no particles but with an icon.
        for (var effect : toApply) {
            player.addEffect(new MobEffectInstance(effect, EFFECT_DURATION, 0, true, false, true));
        }
    }
}
