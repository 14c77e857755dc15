/*
 * Runs a client-side reeling fight: each tick moves a tension value and a stamina value according
 * to the current beat and whether the player holds the reel input, and the fight ends in a win or
 * a loss reported to the server. init applies rod-tier scaling and rolls the first beat, tick
 * advances the simulation and rolls later beats, and render only reads that state to draw the eel,
 * the two meters and the hints. The outcome is handled once: win or lose sets finished, stops the
 * music, sends a HuntResultPayload carrying the water position and closes the screen.
 */
package com.example.deepcatch.client;

import com.example.deepcatch.item.DeepCatchRodItem;
import com.example.deepcatch.item.RodTier;
import com.example.deepcatch.network.HuntResultPayload;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;
import org.lwjgl.glfw.GLFW;

/**
 * Client eel-battle minigame.
 *
 * <p>The Leviathan is drawn as a chain of square segments trailing a sine
 * path. Hold <b>LMB / Space</b> to REEL. The fight runs through three stamina
 * {@linkplain #phase phases}, each with shorter beats and more behaviours
 * ({@link Beat#DIVE} from phase 2, {@link Beat#FAKEOUT} in phase 3).
 * Too much tension snaps the line; draining the stamina lands the catch.
 */
public class HuntBattleScreen extends Screen {

    /**
     * Never read by the fight itself; it is passed back unchanged in the result payload.
     */
    private final BlockPos water;

    private float tension = 0f;        // 0..tensionBuffer — reaching it SNAPS
    private float stamina = 1f;        // 1..0 — reaching 0 = eel caught
    private int phase = 1;             // 1..3, derived from stamina
    private boolean reeling = false;
    private boolean finished = false;

    // Rod-tier scaling: a higher buffer lets the line take more tension
    // before snapping. Set in init().
    private float tensionBuffer = 1f;
    private float windowBonus = 0f;

    // --- Eel behaviour ---------------------------------------------------
    private enum Beat { TIRE, THRASH, DIVE, FAKEOUT }
    private Beat beat = Beat.TIRE;
    /**
     * Counts down once per tick from beatLen; when it reaches 0, tick() rolls the next beat.
     */
    private int beatTicks = 0;
    private int beatLen = 40;
    /**
     * Reset by nextBeat, so each FAKEOUT beat can flip to THRASH at most once.
     */
    private boolean fakeoutTriggered = false;

    // Visual.
    private float shakeX, shakeY;
    /**
     * Client tick counter that drives both the shake offsets and the eel animation phase.
     */
    private int tick = 0;

    public HuntBattleScreen(BlockPos water) {
        super(Component.translatable("gui.deepcatch.hunt_title"));
        this.water = water;
    }

    @Override
    protected void init() {
        // Scale difficulty to the equipped rod's tier.
        RodTier tier = null;
        // Only the main hand is checked, and any other item leaves the buffer at 1.0. At that
        // buffer, TIRE reeling at +0.01 per tick snaps in 100 ticks; with an ABYSSAL rod it takes
        // 130.
        ItemStack main = this.minecraft.player.getMainHandItem();
        if (main.getItem() instanceof DeepCatchRodItem rod) tier = rod.tier();
        if (tier != null) switch (tier) {
            case REINFORCED -> { tensionBuffer = 1.06f; windowBonus = 0.03f; }
            case ANGLERS    -> { tensionBuffer = 1.12f; windowBonus = 0.06f; }
            case MASTER     -> { tensionBuffer = 1.20f; windowBonus = 0.10f; }
            case ABYSSAL    -> { tensionBuffer = 1.30f; windowBonus = 0.15f; }
            default -> {}
        }
        // Rolls the first beat while phase is still 1. Screen init can run again on a window
        // resize, which rerolls the beat; HuntMusic.begin returns early if its track is already
        // active.
        nextBeat();
        HuntMusic.begin();
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps an integrated server running while the fight is open.
        return false;
    }

    @Override
    public void removed() {
        // Stops the battle track however the screen is closed. HuntMusic.end is a no-op once the
        // track is cleared, so calling it again after win or lose does nothing.
        HuntMusic.end();
        super.removed();
    }

    @Override
    public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Replaces the default menu background with a flat, nearly opaque fill over the whole
        // screen.
        g.fill(0, 0, width, height, 0xF0060A12);
    }

    // --- Input -----------------------------------------------------------

    @Override
    public boolean mouseClicked(double mx, double my, int button) {
        // Any mouse button is consumed, but only the left one starts reeling.
        if (button == 0) reeling = true;
        return true;
    }

    @Override
    public boolean mouseReleased(double mx, double my, int button) {
        if (button == 0) reeling = false;
        return super.mouseReleased(mx, my, button);
    }

    @Override
    public boolean keyPressed(int key, int scan, int mods) {
        if (key == GLFW.GLFW_KEY_SPACE) { reeling = true; return true; }
        return super.keyPressed(key, scan, mods);
    }

    @Override
    public boolean keyReleased(int key, int scan, int mods) {
        if (key == GLFW.GLFW_KEY_SPACE) { reeling = false; return true; }
        return super.keyReleased(key, scan, mods);
    }

    // --- Tick ------------------------------------------------------------

    @Override
    public void tick() {
        // Once win or lose has run, no further simulation happens even if ticks still arrive.
        if (finished) return;
        // Keep the regular music silent for the whole battle by re-stopping
        // it every tick while the battle track is active.
        HuntMusic.tickSuppress();
        tick++;
        // Decremented before everything else, so a beat of length N gets N updates before a new
        // beat is rolled.
        beatTicks--;

        // FAKEOUT: hint, then flip to a thrash mid-beat (only once).
        if (beat == Beat.FAKEOUT && !fakeoutTriggered && beatTicks < beatLen * 0.45f) {
            fakeoutTriggered = true;
            beat = Beat.THRASH;
            minecraft.getSoundManager().play(
                SimpleSoundInstance.forUI(SoundEvents.WARDEN_EMERGE, 0.6f));
        }

        // Only TIRE and FAKEOUT drain stamina, and only while reeling. THRASH regains 0.001
        // stamina per tick whether or not the player reels, and DIVE leaves stamina alone. Slack
        // lowers tension in every beat.
        switch (beat) {
            case TIRE -> {
                // Draining full stamina takes about 385 reeling TIRE ticks (1 / 0.0026), while
                // tension climbs 0.01 per tick. Slack pauses are therefore required to stay under
                // the buffer.
                if (reeling) { stamina -= 0.0026f; tension += 0.0100f; }
                else tension -= 0.016f;
            }
            case THRASH -> {
                // Reeling here adds 0.055 per tick, which snaps a 1.0 buffer in about 19 ticks.
                if (reeling) { tension += 0.055f; }
                else tension -= 0.011f;
                stamina += 0.001f;
            }
            case DIVE -> {
                if (reeling) { tension += 0.075f; }
                else tension -= 0.026f;
            }
            case FAKEOUT -> {
                if (reeling) { stamina -= 0.0022f; tension += 0.0120f; }
                else tension -= 0.015f;
            }
        }
        // Tension is capped at the rod's buffer rather than 1, so the snap test below can reach
        // it.
        tension = Mth.clamp(tension, 0f, tensionBuffer);
        stamina = Mth.clamp(stamina, 0f, 1f);

        // For example, stamina 0.5 gives phase 2. Because THRASH can raise stamina, the phase can
        // also drop back, and every change plays the sound.
        int newPhase = stamina > 0.66f ? 1 : (stamina > 0.33f ? 2 : 3);
        if (newPhase != phase) {
            phase = newPhase;
            minecraft.getSoundManager().play(
                SimpleSoundInstance.forUI(SoundEvents.CONDUIT_ACTIVATE, 0.8f));
        }

        // The snap is tested before the catch, so a tick that hits both counts as a loss. Anything
        // within 0.0001 of the buffer counts as a snap, so the clamped maximum always triggers it.
        if (tension >= tensionBuffer - 0.0001f) { lose(); return; }
        if (stamina <= 0f) { win(); return; }

        // Rolled after the phase update, so the new beat uses the current phase's lengths and
        // odds.
        if (beatTicks <= 0) nextBeat();

        // Screen shake amplitude, stronger on the hard beats.
        float amp = (beat == Beat.THRASH || beat == Beat.DIVE) ? 2.4f : 0.8f;
        shakeX = (float) (Math.sin(tick * 0.7) * amp);
        shakeY = (float) (Math.cos(tick * 0.9) * amp);
    }

    private void nextBeat() {
        RandomSource rand = minecraft.level.random;
        // nextInt(10) adds 0 to 9 ticks, giving lengths of 44..53 in phase 1, 34..43 in phase 2
        // and 26..35 in phase 3.
        int baseLen = switch (phase) { case 1 -> 44; case 2 -> 34; default -> 26; };
        beatLen = baseLen + rand.nextInt(10);
        beatTicks = beatLen;
        fakeoutTriggered = false;

        float r = rand.nextFloat();
        // Odds per phase: phase 1 is 62% TIRE and 38% THRASH; phase 2 is 48% TIRE, 30% THRASH and
        // 22% DIVE; phase 3 is 34% TIRE, 24% THRASH, 22% DIVE and 20% FAKEOUT.
        if (phase == 1) beat = r < 0.62f ? Beat.TIRE : Beat.THRASH;
        else if (phase == 2) beat = r < 0.48f ? Beat.TIRE : (r < 0.78f ? Beat.THRASH : Beat.DIVE);
        else beat = r < 0.34f ? Beat.TIRE
                   : (r < 0.58f ? Beat.THRASH : (r < 0.80f ? Beat.DIVE : Beat.FAKEOUT));
    }

    private void win() {
        // The finished guard ensures the result is sent at most once.
        if (finished) return; finished = true;
        HuntMusic.end();
        minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.PLAYER_LEVELUP, 1.2f));
        // The server receives the outcome together with the water position this screen was opened
        // with.
        PacketDistributor.sendToServer(new HuntResultPayload(true, water));
        onClose();
    }

    private void lose() {
        if (finished) return; finished = true;
        HuntMusic.end();
        minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.FISHING_BOBBER_RETRIEVE, 1.0f));
        PacketDistributor.sendToServer(new HuntResultPayload(false, water));
        onClose();
    }

    // --- Render ----------------------------------------------------------

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        renderBackground(g, mouseX, mouseY, partialTick);
        int cx = width / 2, cy = height / 2;
        // The shake offsets move the eel pool and the beat hint, but not the meters or the reel
        // status line.
        int sx = (int) shakeX, sy = (int) shakeY;

        // --- The Leviathan: square segments trailing a sine path -----------
        int poolW = 320, poolH = 200;
        int px0 = cx - poolW / 2 + sx;
        int py0 = cy - poolH / 2 + sy;
        int bodyColor = switch (beat) {
            case THRASH -> 0x66E23A3A;
            case DIVE -> 0x663A6AE2;
            case FAKEOUT -> 0x6644C0B0;
            default -> 0x66102838;
        };
        // The hard beats exaggerate the vertical writhe.
        float writhe = (beat == Beat.THRASH || beat == Beat.DIVE) ? 1.8f : 1.0f;
        int segs = 22;
        double headPhase = tick * 0.06;
        int headX = px0 + poolW / 2 + (int) (Math.sin(headPhase) * (poolW * 0.32));
        // The head sits on the same sine path as the segments at phase offset zero, without the
        // per-segment wiggle.
        int headY = py0 + poolH / 2 + (int) (Math.sin(headPhase * 1.7) * (poolH * 0.22) * writhe);
        // Each segment lags behind the head on the same path and tapers toward the tail.
        for (int seg = 0; seg < segs; seg++) {
            double t = (double) seg / segs;
            // Segment seg lags the head by t*2.6 radians, so the last segment trails about 2.5
            // radians behind.
            double ph = headPhase - t * 2.6;
            int ex = px0 + poolW / 2 + (int) (Math.sin(ph) * (poolW * 0.32));
            int ey = py0 + poolH / 2 + (int) (Math.sin(ph * 1.7) * (poolH * 0.22) * writhe)
                    + (int) (Math.sin(tick * 0.1 + seg * 0.6) * 3.0);
            // Half-size tapers from 11 at the head toward the tail. For example, segment 21 gives
            // 11*(1-0.955*0.7)=3.6, truncated to 3; the max keeps every segment at least 3.
            int r = Math.max(3, (int) (11.0 * (1.0 - t * 0.7)));
            g.fill(ex - r, ey - r, ex + r, ey + r, bodyColor);
        }
        // The head is drawn after the body so it sits on top. The two nested fills share the
        // translucent color and stack, so the centre comes out more opaque.
        g.fill(headX - 12, headY - 9, headX + 12, headY + 9, bodyColor);
        g.fill(headX - 8, headY - 6, headX + 8, headY + 6, bodyColor);
        int eyeColor = switch (beat) {
            case THRASH, FAKEOUT -> 0xFFEF4030;
            case DIVE -> 0xFF40A0EF;
            default -> 0xFFB03020;
        };
        g.fill(headX + 2, headY - 3, headX + 6, headY + 1, eyeColor);

        // --- Line-tension meter at the top to make the SNAP obvious ---------
        int tbW = 300, tbX = cx - tbW / 2, tbY = 40;
        g.fill(tbX - 2, tbY - 2, tbX + tbW + 2, tbY + 16, 0xFF000000);
        // Fill width is the tension fraction of the buffer. For example, tension 1.0 with buffer
        // 1.2 gives 0.83, so 250 of 300 pixels fill, in the first (above 0.8) color.
        int tFill = (int) (tbW * Mth.clamp(tension / tensionBuffer, 0f, 1f));
        int tCol = tension / tensionBuffer > 0.8f ? 0xFFE23A3A
               : tension / tensionBuffer > 0.6f ? 0xFFE2A03A : 0xFF3AE27A;
        g.fill(tbX, tbY, tbX + tFill, tbY + 14, tCol);
        // Marker at 80% of the bar, where the danger zone starts.
        int dz = tbX + (int) (tbW * 0.80f);
        g.fill(dz, tbY - 2, dz + 1, tbY + 16, 0xFFFFFFFF);
        g.drawCenteredString(font, Component.translatable("gui.deepcatch.line_tension"),
            cx, tbY - 14, 0xFFBFD8E8);

        // --- Eel stamina bar at the bottom ----------------------------------
        int sbW = 300, sbX = cx - sbW / 2, sbY = height - 54;
        g.fill(sbX - 2, sbY - 2, sbX + sbW + 2, sbY + 16, 0xFF000000);
        // The bar empties as stamina drains, with no rod scaling.
        int sFill = (int) (sbW * stamina);
        g.fill(sbX, sbY, sbX + sFill, sbY + 14, 0xFF6A4AE2);
        g.drawCenteredString(font, Component.translatable("gui.deepcatch.eel_stamina", phase),
            cx, sbY - 14, 0xFFC8B8FF);

        // Beat hint; a FAKEOUT shows the TIRE hint until it flips.
        String beatKey = switch (beat) {
            case TIRE -> "gui.deepcatch.beat_tire";
            case THRASH -> "gui.deepcatch.beat_thrash";
            case DIVE -> "gui.deepcatch.beat_dive";
            case FAKEOUT -> "gui.deepcatch.beat_tire";
        };
        int beatColor = switch (beat) {
            case TIRE, FAKEOUT -> 0xFF3AE27A;
            case THRASH -> 0xFFE23A3A;
            case DIVE -> 0xFF3A9AE2;
        };
        // The hint line is shaken with the pool and sits 20 pixels above it.
        g.drawCenteredString(font, Component.translatable(beatKey).getString(),
            cx + sx, py0 - 20, beatColor);

        // The reel status sits 24 pixels below the pool and does not shake.
        g.drawCenteredString(font,
            Component.translatable(reeling ? "gui.deepcatch.reeling" : "gui.deepcatch.slack"),
            cx, cy + poolH / 2 + 24, reeling ? 0xFF3AE27A : 0xFF889AA8);
    }

}
