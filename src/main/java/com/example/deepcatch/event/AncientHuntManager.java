package com.example.deepcatch.event;

import com.example.deepcatch.network.StartHuntBattlePayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.TickTask;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/** Primes/releases the Leviathan's Hunt event for hunters. */
@EventBusSubscriber(modid = "deepcatch")
public class AncientHuntManager {

    /**
     * Hunters whose next catch starts the Leviathan battle instead of a fish. Kept by UUID, so it
     * is the only primed state and survives a new player object.
     */
    private static final Set<UUID> primed = new HashSet<>();
    /** Where each hunter's battle was struck, until its result comes back. */
    private static final Map<UUID, BlockPos> battles = new HashMap<>();
    /** Tasks held until their tick: the server runs a told TickTask as soon as it has time. */
    private static final List<TickTask> later = new ArrayList<>();

    /** Prime this player and play the cinematic at the given water position. */
    public static void prime(ServerLevel level, Player player, BlockPos water) {
        // Priming twice is harmless: the set holds one entry per hunter.
        primed.add(player.getUUID());

        // Block centre, one block up, so the effects sit on top of the water block.
        double x = water.getX() + 0.5, y = water.getY() + 1.0, z = water.getZ() + 0.5;
        // warden emerge roar + deep underwater ambience swell
        level.playSound(null, water, SoundEvents.WARDEN_EMERGE, SoundSource.HOSTILE, 1.2f, 0.5f);
        level.playSound(null, water, SoundEvents.AMBIENT_UNDERWATER_LOOP, SoundSource.HOSTILE, 1.0f, 0.4f);
        // ring burst of sculk souls on the surface
        for (int i = 0; i < 60; i++) {
            // A random angle and a radius of 0.5 to 3.5 blocks spread the 60 souls over a ring
            // that never touches the centre.
            double ang = level.random.nextDouble() * Math.PI * 2;
            double rad = 0.5 + level.random.nextDouble() * 3.0;
            level.sendParticles(ParticleTypes.SCULK_SOUL,
                    x + Math.cos(ang) * rad, y, z + Math.sin(ang) * rad,
                    1, 0, 0.05, 0, 0.02);
        }
        player.displayClientMessage(Component.translatable("message.deepcatch.hunt_primed")
                .withStyle(ChatFormatting.DARK_AQUA), false);
    }

    public static boolean isPrimed(Player player) {
        return primed.contains(player.getUUID());
    }

    public static void clearPrimed(Player player) {
        primed.remove(player.getUUID());
    }

    /** Ends the primed state and strikes at the bobber, then opens the battle on the client. */
    public static void startBattle(ServerLevel level, ServerPlayer player, BlockPos bobber) {
        // Cleared before anything else, so this hunter's next catch is an ordinary one again.
        clearPrimed(player);
        // Kept so endBattle can match the result to this exact spot. A second battle replaces the
        // first.
        battles.put(player.getUUID(), bobber);
        // 60 ticks is 3 s of blindness, with no particles but the icon shown.
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0, false, false, true));
        level.playSound(null, bobber, SoundEvents.WARDEN_EMERGE, SoundSource.HOSTILE, 1.4f, 0.5f);
        level.playSound(null, bobber, SoundEvents.CONDUIT_DEACTIVATE, SoundSource.HOSTILE, 1.2f, 0.6f);

        double x = bobber.getX() + 0.5, y = bobber.getY() + 1.0, z = bobber.getZ() + 0.5;
        level.sendParticles(ParticleTypes.EXPLOSION, x, y, z, 3, 1.5, 0.2, 1.5, 0);
        shakeScreen(level, player);

        // 12 ticks (0.6 s at 20 ticks per second) let the strike and the shake play before the
        // battle screen opens.
        MinecraftServer server = level.getServer();
        // send the battle start a few ticks after the strike
        later.add(new TickTask(server.getTickCount() + 12,
                () -> PacketDistributor.sendToPlayer(player, new StartHuntBattlePayload(bobber))));
    }

    /** Jolts the player's view each tick with a shake that fades out. */
    public static void shakeScreen(ServerLevel level, ServerPlayer player) {
        // One-element arrays let the lambda count down and reschedule itself.
        int[] ticksLeft = {14};
        MinecraftServer server = level.getServer();
        Runnable[] tick = new Runnable[1];
        tick[0] = () -> {
            // Once the count hits zero or the player dies, it stops rescheduling, so the chain
            // ends.
            if (ticksLeft[0] <= 0 || !player.isAlive()) return;
            // The shake fades linearly: 1.4 degrees at 14 ticks left, 0.7 at 7, 0.1 at 1.
            float mag = 1.4f * (ticksLeft[0] / 14.0f);
            player.setYRot(player.getYRot() + (level.random.nextFloat() - 0.5f) * 2.0f * mag);
            player.setXRot(player.getXRot() + (level.random.nextFloat() - 0.5f) * 2.0f * mag);
            // Teleporting in place is what pushes the new view angles to the client.
            player.connection.teleport(player.getX(), player.getY(), player.getZ(),
                    player.getYRot(), player.getXRot());
            // 14 jolts in all, one per tick.
            ticksLeft[0]--;
            // reschedule itself for the next tick
            later.add(new TickTask(server.getTickCount() + 1, tick[0]));
        };
        later.add(new TickTask(server.getTickCount() + 1, tick[0]));
    }

    /** Ends the battle struck at this water; false when this hunter has none there. */
    public static boolean endBattle(Player player, BlockPos water) {
        // Removes the battle only when the stored position equals this one. A mismatch leaves it
        // in place.
        return battles.remove(player.getUUID(), water);
    }

    /** Runs the held tasks whose tick has come. */
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        int now = event.getServer().getTickCount();
        // Due tasks are copied out before any runs, because a run adds to later. A task added now
        // for the next tick waits for that tick.
        List<TickTask> due = later.stream().filter(t -> t.getTick() <= now).toList();
        later.removeAll(due);
        due.forEach(TickTask::run);
    }
}
