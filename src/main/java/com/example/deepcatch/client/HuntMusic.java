package com.example.deepcatch.client;

import com.example.deepcatch.registry.ModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/**
 * Plays the looping battle track while the {@link HuntBattleScreen} is open
 * and keeps the vanilla {@link net.minecraft.client.sounds.MusicManager}
 * stopped meanwhile. {@link #tickSuppress} is called from the screen's
 * {@code tick()} to re-stop it.
 */
public class HuntMusic extends AbstractTickableSoundInstance {
    /**
     * The one battle track currently playing; null whenever none is.
     */
    private static HuntMusic active;

    private HuntMusic() {
        super(ModSounds.LEVIATHAN_BATTLE.get(), SoundSource.MUSIC, Minecraft.getInstance().level != null
            ? Minecraft.getInstance().level.random : RandomSource.create());
        this.looping = true;
        this.volume = 1.0f;
        // Looping and relative to the listener, so it plays at full volume wherever the player
        // stands.
        this.relative = true;
    }

    /**
     * Never stops itself; only end() removes it.
     */
    @Override
    public void tick() {}

    /** Silence the regular music and start the battle track, unless it is already playing. */
    public static void begin() {
        Minecraft mc = Minecraft.getInstance();
        // Repeat calls while a track plays do nothing, so tracks never stack.
        if (active != null) return;
        mc.getMusicManager().stopPlaying();
        active = new HuntMusic();
        mc.getSoundManager().play(active);
    }

    /** Stop the battle track when the screen closes. */
    public static void end() {
        Minecraft mc = Minecraft.getInstance();
        if (active != null) {
            mc.getSoundManager().stop(active);
            // Cleared so the next begin() can start a fresh track.
            active = null;
        }
    }

    /** Call every tick while the battle screen is open to keep the regular music stopped. */
    public static void tickSuppress() {
        // The music manager starts new tracks on its own, so stopping it once in begin() is not
        // enough.
        if (active != null) Minecraft.getInstance().getMusicManager().stopPlaying();
    }
}
