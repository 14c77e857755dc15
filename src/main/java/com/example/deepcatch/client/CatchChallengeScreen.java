/*
 * Client-side timing minigame for landing a fish. A marker bounces along a bar each tick, and each
 * strike is tested against a randomly placed zone and a centred sweet spot. rollRound derives the
 * zone, sweet spot and speed from the base values and the round number, which equals the hits
 * landed so far, so each hit makes the next round narrower and faster. strike records hits and
 * flawlessness, and finish sends a single CatchResultPayload to the server and freezes input. tick
 * then closes the screen about a second later, while render only reads this state.
 */
package com.example.deepcatch.client;

import com.example.deepcatch.network.CatchResultPayload;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.neoforged.neoforge.network.PacketDistributor;
import org.lwjgl.glfw.GLFW;

/**
 * The landing minigame. A marker sweeps a bar that has a solid drop-zone
 * and a narrower sweet spot within it; the player hits SPACE / ENTER or
 * clicks to strike. Landing all required hits, missing the zone or
 * pressing Escape sends a result back to the server; a run where every
 * hit was on the sweet spot counts as flawless.
 */
public class CatchChallengeScreen extends Screen {

    private static final int BAR_W = 220;
    private static final int BAR_H = 22;

    private final String fishName;
    private final float baseZone;
    private final float baseSweet;
    private final float baseSpeed;
    /**
     * Strikes needed to land the fish; also the number of pips drawn.
     */
    private final int requiredHits;

    private float markerPos = 0f;
    private int direction = 1;
    private float zoneStart, zoneWidth, sweetStart, sweetWidth, speed;
    private int hits = 0;
    /**
     * Starts true and is cleared by any hit outside the sweet spot or any miss; the server only
     * ever sees it combined with success.
     */
    private boolean flawless = true;
    private boolean finished = false;
    private boolean landed = false;
    private int flashTicks = 0;
    /** Brief pause after the round ends so the result reads before closing. */
    private int resultTicks = 0;

    public CatchChallengeScreen(String fishName, float zoneWidth, float sweetWidth, float speed, int requiredHits) {
        super(Component.translatable("gui.deepcatch.catch_title"));
        this.fishName = fishName;
        this.baseZone = zoneWidth;
        this.baseSweet = sweetWidth;
        this.baseSpeed = speed;
        this.requiredHits = requiredHits;
        rollRound(0);
    }

    private void rollRound(int round) {
        // Each round scales both widths by 0.88^round and adds 12% speed per round. With base zone
        // 0.3, sweet 0.1 and speed 0.02, round 2 gives shrink 0.7744, zone about 0.232, sweet
        // about 0.077 and speed 0.0248 per tick.
        float shrink = (float) Math.pow(0.88, round);
        zoneWidth = Mth.clamp(baseZone * shrink, 0.05f, 0.9f);
        // The sweet spot is clamped to at least 0.02 but never wider than the zone, so it always
        // fits inside it.
        sweetWidth = Mth.clamp(baseSweet * shrink, 0.02f, zoneWidth);
        speed = baseSpeed * (1f + 0.12f * round);
        // For zones up to 0.84 wide, the start falls in [0.08, 0.92 − zoneWidth), keeping the zone
        // off the bar ends; the sweet spot is then centred within it.
        zoneStart = 0.08f + (float) Math.random() * (0.84f - zoneWidth);
        sweetStart = zoneStart + (zoneWidth - sweetWidth) / 2f;
    }

    @Override
    public void tick() {
        if (finished) {
            resultTicks++;
            // Counts ticks after the finish and closes on the 21st, about one second, so the
            // result message stays readable.
            if (resultTicks > 20) onClose();
            return;
        }
        // The marker moves speed units per tick and bounces: overshooting either end clamps it to
        // 0 or 1 and reverses direction.
        markerPos += speed * direction;
        if (markerPos >= 1f) {
            markerPos = 1f;
            direction = -1;
        }
        if (markerPos <= 0f) {
            markerPos = 0f;
            direction = 1;
        }
        if (flashTicks > 0) flashTicks--;
    }

    private void strike() {
        // Both strike and the Escape path check finished, so only one result payload is ever sent
        // per screen.
        if (finished) return;
        // Both bounds are inclusive, so a marker exactly on an edge counts as inside.
        boolean inZone = markerPos >= zoneStart && markerPos <= zoneStart + zoneWidth;
        boolean inSweet = markerPos >= sweetStart && markerPos <= sweetStart + sweetWidth;
        if (!inZone) {
            flawless = false;
            finish(false);
            return;
        }
        // A hit in the zone but off the sweet spot still counts; it only forfeits the flawless
        // result.
        if (!inSweet) flawless = false;
        hits++;
        flashTicks = 6;
        // Pitch rises with each hit: 1.15, 1.30, 1.45 and so on.
        minecraft.getSoundManager().play(
                SimpleSoundInstance.forUI(SoundEvents.EXPERIENCE_ORB_PICKUP, 1.0f + 0.15f * hits));
        if (hits >= requiredHits) {
            finish(true);
        } else {
            // The next round number is the hit count, so the first hit moves play to round 1.
            rollRound(hits);
        }
    }

    private void finish(boolean success) {
        finished = true;
        landed = success;
        // Flawless is sent only together with success, so a failed run always reports false for
        // it.
        PacketDistributor.sendToServer(new CatchResultPayload(success, success && flawless));
        minecraft.getSoundManager().play(
                SimpleSoundInstance.forUI(success ? SoundEvents.PLAYER_LEVELUP : SoundEvents.FISHING_BOBBER_RETRIEVE,
                        success ? 1.4f : 0.7f));
    }

    @Override
    public boolean keyPressed(int key, int scan, int mods) {
        if (key == GLFW.GLFW_KEY_SPACE || key == GLFW.GLFW_KEY_ENTER) {
            strike();
            return true;
        }
        // Escape ends an unfinished run as a failure; once finished, it falls through to the
        // default key handling.
        if (key == GLFW.GLFW_KEY_ESCAPE && !finished) {
            finish(false);
            return true;
        }
        return super.keyPressed(key, scan, mods);
    }

    @Override
    public boolean mouseClicked(double mx, double my, int button) {
        // Any mouse button strikes, wherever the click lands.
        strike();
        return true;
    }

    @Override
    public boolean shouldCloseOnEsc() {
        // Esc fails the catch instead of just closing the screen.
        return false;
    }

    @Override
    public boolean isPauseScreen() {
        // Returning false keeps the world ticking behind the screen in singleplayer while the
        // minigame runs.
        return false;
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        int cx = this.width / 2;
        int barX = cx - BAR_W / 2;
        // The bar sits 92 px above the bottom edge, centred horizontally.
        int barY = this.height - 92;

        // panel
        panel(g, barX - 8, barY - 30, barX + BAR_W + 8, barY + BAR_H + 22, 0xE8241A12, 0xFF6B3F1E);
        g.drawCenteredString(font, Component.translatable("gui.deepcatch.catch_biting", fishName), cx, barY - 24, 0xFFF2D8A0);

        // bar frame
        g.fill(barX - 2, barY - 2, barX + BAR_W + 2, barY + BAR_H + 2, 0xFF120C08);
        g.fill(barX, barY, barX + BAR_W, barY + BAR_H, 0xFF1B2A38);

        int zx = barX + (int) (BAR_W * zoneStart);
        int zw = (int) (BAR_W * zoneWidth);
        g.fill(zx, barY, zx + zw, barY + BAR_H, 0xFF2E7038);
        int sx = barX + (int) (BAR_W * sweetStart);
        // The sweet spot is drawn at least 2 px wide so a very narrow one stays visible; hit
        // testing still uses the exact fraction.
        int sw = Math.max(2, (int) (BAR_W * sweetWidth));
        g.fill(sx, barY, sx + sw, barY + BAR_H, 0xFFE8C25A);

        // marker
        int mx = barX + (int) (BAR_W * markerPos);
        int markerCol = (flashTicks > 0) ? 0xFFFFFFFF : 0xFFEDEDED;
        g.fill(mx - 2, barY - 4, mx + 2, barY + BAR_H + 4, 0xFF0A0A0A);
        g.fill(mx - 1, barY - 3, mx + 1, barY + BAR_H + 3, markerCol);

        // hit pips
        int pipY = barY + BAR_H + 8;
        // Pips are 8 px squares on a 12 px stride, so n pips span 12n − 4 px; three pips take 32
        // px centred on cx.
        int totalW = requiredHits * 12 - 4;
        for (int i = 0; i < requiredHits; i++) {
            int px = cx - totalW / 2 + i * 12;
            boolean got = i < hits;
            g.fill(px, pipY, px + 8, pipY + 8, 0xFF120C08);
            g.fill(px + 1, pipY + 1, px + 7, pipY + 7, got ? 0xFF4FE0A0 : 0xFF4A4038);
        }

        if (!finished) {
            g.drawCenteredString(font, Component.translatable("gui.deepcatch.catch_prompt"), cx, barY + BAR_H + 22, 0xFFBFB8A8);
        } else {
            Component msg = landed
                    ? (flawless ? Component.translatable("gui.deepcatch.catch_pristine") : Component.translatable("gui.deepcatch.catch_landed"))
                    : Component.translatable("gui.deepcatch.catch_escaped");
            int col = landed ? (flawless ? 0xFFE8C25A : 0xFF4FE0A0) : 0xFFE86A5A;
            g.drawCenteredString(font, msg, cx, barY + BAR_H + 22, col);
        }
    }

    private void panel(GuiGraphics g, int x0, int y0, int x1, int y1, int fill, int border) {
        // Two overlapping rectangles, each inset 2 px on a different axis, give the border clipped
        // corners; the fill is drawn inset 2 px on top.
        g.fill(x0 + 2, y0, x1 - 2, y1, border);
        g.fill(x0, y0 + 2, x1, y1 - 2, border);
        g.fill(x0 + 2, y0 + 2, x1 - 2, y1 - 2, fill);
    }
}
