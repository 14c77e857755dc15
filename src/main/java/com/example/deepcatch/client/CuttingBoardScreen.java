package com.example.deepcatch.client;

import com.example.deepcatch.block.CuttingBoardBlockEntity;
import com.example.deepcatch.item.FishDefinition;
import com.example.deepcatch.item.KnifeItem;
import com.example.deepcatch.item.KnifeTier;
import com.example.deepcatch.network.FinishFilletingPayload;
import com.example.deepcatch.registry.ModItems;
import com.mojang.blaze3d.platform.NativeImage;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.neoforged.neoforge.network.PacketDistributor;
import org.lwjgl.glfw.GLFW;

/**
 * The Fish Dressing minigame. A standalone top-down screen with two stages:
 * <ol>
 *   <li><b>Descaling</b> - drag a blade across the scale grid to slick them off.</li>
 *   <li><b>Fileting</b> - drag down along each guide line, starting near its top,
 *       to cut it. Esc closes the screen while working.</li>
 * </ol>
 * The selected knife's tier sets the descaling strip width, the precision window
 * for slicing and the chance that a slip counts as a mistake.
 */
public class CuttingBoardScreen extends Screen {

    // ------------------------------------------------------------------
    // Layout
    // ------------------------------------------------------------------

    /** Logical fish size; the PNGs in textures/gui/fish/ are this times TEX_DETAIL. */
    private static final int LW = 160;
    private static final int LH = 96;
    private static final int COLS = 20;
    /**
     * Each cell is 160 / 20 = 8 logical px wide.
     */
    private int viewScale = 2;
    /** PNG supersampling factor: body + scales each hold (LW*TEX_DETAIL) x (LH*TEX_DETAIL). */
    private static final int TEX_DETAIL = 2;
    /** Horizontal gap between cut pieces, in logical fish pixels (multiplied by viewScale on screen). */
    private static final float GAP = 5f;

    /** Knife tip offset from cursor (icon is rendered 2x). */
    private static final int KNIFE_TIP_X = 13;
    private static final int KNIFE_TIP_Y = 3;

    private static final int COL_PLATE_BG = 0xFF6B3F1E;
    private static final int COL_PLATE_EDGE = 0xFF3A2010;
    private static final int COL_PLATE_TEXT = 0xFFF2D8A0;
    private static final int COL_BAR_FRAME = 0xFF141C26;
    private static final int COL_BAR_FILL = 0xFF2F6FDE;
    private static final int COL_GUIDE = 0xFFEF9F27;
    private static final int COL_GUIDE_DONE = 0xFF35C777;

    // ------------------------------------------------------------------
    // State
    // ------------------------------------------------------------------

    private final BlockPos boardPos;
    /** Decides the board background (small/large) and allows a larger view scale. Does NOT decide which knife you use. */
    private final boolean largeBoard;
    private ItemStack fishStack = ItemStack.EMPTY;
    private String speciesPath = "";
    private FishDefinition def;
    private ResourceLocation bodyTexture;
    private ResourceLocation scalesTexture;

    // Small board background.
    private static final ResourceLocation BOARD_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("deepcatch", "textures/gui/board_bg.png");
    // Grand board: 512x128, 4:1 ratio.
    private static final ResourceLocation GRAND_BOARD_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("deepcatch", "textures/gui/grand_board_bg.png");
    /** Intrinsic size of board_bg.png (355x117, ratio ~3.03). Keeping the real ratio
     *  prevents it from looking squished. */
    private static final int BOARD_TEX_W = 355, BOARD_TEX_H = 117;
    private static final int GRAND_TEX_W = 512, GRAND_TEX_H = 128;
    // Screen backdrop, mapped as a 960x540 image.
    private static final ResourceLocation BACKDROP_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("deepcatch", "textures/gui/backdrop.png");

    /**
     * Only ever moves from 0 to 1.
     */
    private int stage = 0; // 0 = descaling, 1 = fileting
    private boolean showResults = false;
    private boolean collected = false;

    private int mistakes = 0;
    private int flashTicks = 0;

    // Descaling grid.
    private int rows;
    private int cellH;
    /**
     * A cell is set true once and never cleared again, so clearedCount stays at most activeCount.
     */
    private boolean[][] cleared;   // current state
    private boolean[][] active;    // cells that are part of the fish and start with scale
    private int activeCount, clearedCount;

    // Fileting.
    private final List<CutLine> cutLines = new ArrayList<>();

    private final List<Particle> particles = new ArrayList<>();
    /**
     * Inventory container indices of the player's knives, rebuilt on each init.
     */
    private final List<Integer> knifeSlots = new ArrayList<>();
    private int selectedKnifeSlot;
    /**
     * NaN means no previous point in the current stroke.
     */
    private double lastDragX = Double.NaN, lastDragY = Double.NaN;
    private int slipCooldown = 0;

    private int fishX, fishY;
    private int trayX, trayY;
    private int btnX, btnY, btnW = 84, btnH = 20;
    private static final int KNIFE_PANEL_W = 92;
    private static final int KNIFE_PANEL_TOP = 64;

    // ------------------------------------------------------------------
    // Inner types
    // ------------------------------------------------------------------

    private static class CutLine {
        /** X position in logical fish coordinates (0..160). */
        final float x;
        /** Cut vertical range in plate px - the local height of that slice (half-ellipse). */
        final float y0, y1;
        /** 0 = untouched line, 1 = cut finished. */
        float coverage;
        boolean done;
        CutLine(float x, float y0, float y1) { this.x = x; this.y0 = y0; this.y1 = y1; }
    }

    private static class Particle {
        float x, y, vx, vy;
        int life, color;
    }

    public CuttingBoardScreen(BlockPos boardPos, int openingKnifeSlot, boolean largeBoard) {
        super(Component.translatable(largeBoard
                ? "block.deepcatch.grand_cutting_board" : "block.deepcatch.cutting_board"));
        this.boardPos = boardPos;
        this.selectedKnifeSlot = openingKnifeSlot;
        this.largeBoard = largeBoard;
    }

    // ------------------------------------------------------------------
    // Setup
    // ------------------------------------------------------------------

    @Override
    protected void init() {
        // Closes at once if the board is gone or has no fish, so later code can assume fishStack
        // and def are set.
        if (!(minecraft.level.getBlockEntity(boardPos) instanceof CuttingBoardBlockEntity board)
                || !board.hasFish()) {
            onClose();
            return;
        }
        fishStack = board.getFish();
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(fishStack.getItem());
        speciesPath = id.getPath();
        // Used when the species has no entry in FISH_DEFINITIONS, so unknown fish still get a
        // playable layout.
        def = ModItems.FISH_DEFINITIONS.getOrDefault(id, new FishDefinition(speciesPath,
                FishDefinition.BodyTemplate.STANDARD, Rarity.COMMON, 2, false,
                FishDefinition.BoardSize.SMALL));

        bodyTexture = ResourceLocation.fromNamespaceAndPath("deepcatch",
                "textures/gui/fish/" + speciesPath + "_body.png");
        scalesTexture = ResourceLocation.fromNamespaceAndPath("deepcatch",
                "textures/gui/fish/" + speciesPath + "_scales.png");

        if (cleared == null) {
            // Built only once, so a resize keeps the progress.
            rows = def.scaleRows();
            // Integer division, so scaleRows must be at least 1. With 7 rows cellH is 13, and the
            // bottom 5 logical px get no cells.
            cellH = LH / rows;
            cleared = new boolean[rows][COLS];
            active = computeActiveCells();
            // activeCount is only accumulated inside this one-time block, so running it again
            // would count the cells twice.
            for (int r = 0; r < rows; r++)
                for (int c = 0; c < COLS; c++)
                    if (active[r][c]) activeCount++;
            buildCutLines();
        }

        // Knives in the player inventory.
        knifeSlots.clear();
        Inventory inv = minecraft.player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++)
            if (inv.getItem(i).getItem() instanceof KnifeItem) knifeSlots.add(i);
        // Keeps the chosen slot if it still holds a knife. With no knives the slot is left as is,
        // and handleWork ignores input.
        if (!knifeSlots.contains(selectedKnifeSlot) && !knifeSlots.isEmpty())
            selectedKnifeSlot = knifeSlots.get(0);

        // Large boards are drawn at 3x only when the screen is big enough; otherwise 2x.
        viewScale = (largeBoard && width >= 640 && height >= 350) ? 3 : 2;
        fishX = (width - LW * viewScale) / 2;
        fishY = (height - LH * viewScale) / 2 + 6;
        trayX = fishX + LW * viewScale + 26;
        trayY = fishY + 4;
        // Button centered horizontally below the screen's middle.
        btnX = width / 2 - btnW / 2;
        btnY = height / 2 + 34;
    }

    // ------------------------------------------------------------------
    // Fish geometry
    // ------------------------------------------------------------------

    /**
     * Analyzes scales.png at its REAL resolution (not the fixed grid) to see which
     * cells contain scale pixels. Empty regions are then not counted,
     * and cells full of scale - even in fins - ARE counted.
     */
    private boolean[][] computeActiveCells() {
        boolean[][] result = new boolean[rows][COLS];
        try {
            try (InputStream in = minecraft.getResourceManager().getResource(scalesTexture)
                    .orElseThrow().open();
                 NativeImage img = NativeImage.read(in)) {
                // Sample in steps of 2 - fast and plenty for deciding "has scale or not".
                int cw = Math.max(1, img.getWidth() / COLS);
                int ch = Math.max(1, img.getHeight() / rows);
                for (int r = 0; r < rows; r++)
                    for (int c = 0; c < COLS; c++)
                yLoop:  for (int py = r * ch; py < (r + 1) * ch && py < img.getHeight(); py += 2)
                            for (int px = c * cw; px < (c + 1) * cw && px < img.getWidth(); px += 2)
                                if ((img.getPixelRGBA(px, py) >>> 24) > 10) {
                                    result[r][c] = true;
                                    // Leaves both pixel loops and goes on with the next cell.
                                    break yLoop;
                                }
            }
            return result;
        } catch (Exception e) {
            // Fallback if the texture can't be read: use the body ellipse
            // (cell = 8 px in logical coordinates).
            int cellW = LW / COLS;
            for (int r = 0; r < rows; r++)
                for (int c = 0; c < COLS; c++)
                    result[r][c] = isInsideScaledArea(c * cellW + cellW / 2, r * cellH + cellH / 2);
            return result;
        }
    }

    /** Semi-axes [rx, ry] of the body ellipse (in logical coordinates). */
    private float[] bodyRadii() {
        return switch (def.template()) {
            case SMALL_ROUND -> new float[]{48f, 36f};
            case LONG -> new float[]{72f, 18f};
            case FLAT -> new float[]{70f, 40f};
            default -> new float[]{64f, 30f}; // STANDARD
        };
    }

    /** Body ellipse, cut off at the head line. */
    private boolean isInsideScaledArea(int x, int y) {
        float[] rr = bodyRadii();
        // With STANDARD, x past 80 + 33.28 = 113.28 is head and never has scale. This is the same
        // head line as the last cut.
        if (x > (LW / 2f) + rr[0] * 0.52f) return false; // beyond the head cut
        float dx = (x - LW / 2f) / rr[0];
        float dy = (y - LH / 2f) / rr[1];
        return dx * dx + dy * dy <= 1f;
    }

    private void buildCutLines() {
        float[] rr = bodyRadii();
        float rx = rr[0], ry = rr[1];
        List<Float> xs = new ArrayList<>();
        // Cuts spread between the tail side (0.65 rx) and the head (0.52 rx).
        float headX = LW / 2f + rx * 0.52f;
        float tailX = LW / 2f - rx * 0.65f;
        // exactly def.fillets slices: (fillets - 1) inner cuts + the final blade cut
        int divisions = Math.max(def.fillets() - 1, 0);
        for (int i = 1; i <= divisions; i++)
            xs.add(tailX + (headX - tailX) * i / (divisions + 1));
        xs.add(headX); // the last cut at the end of the head
        // The ascending order is relied on by shiftFor and by the piece bounds in
        // drawBoardAndFish, which both read cutLines by index and treat it as left to right.
        xs.sort(Float::compare);
        for (float x : xs) {
            float t = (x - LW / 2f) / rx;
            // Local half-height of the ellipse at this x, inset by 2 px at each end. For the
            // STANDARD head line, t = 0.52 gives 30 * 0.854 = 25.6, so y0 = 24.4 and y1 = 69.6.
            // The max(0, ...) keeps the root real when |t| > 1.
            float halfH = ry * (float) Math.sqrt(Math.max(0f, 1f - t * t));
            cutLines.add(new CutLine(x, LH / 2f - halfH + 2f, LH / 2f + halfH - 2f));
        }
    }

    private int completedCuts() {
        int n = 0;
        for (CutLine l : cutLines) if (l.done) n++;
        return n;
    }

    /** X offset of cut line {@code index} once the finished cuts have spread the pieces apart. */
    private float shiftFor(int index) {
        int before = 0;
        for (int j = 0; j < index && j < cutLines.size(); j++)
            if (cutLines.get(j).done) before++;
        // Pieces spread symmetrically about the centre: with n finished cuts the leftmost piece
        // moves by -n*GAP/2 and each finished cut to the left adds GAP. With two finished cuts, a
        // line after one of them gets -5 + 5 = 0. This must stay equal to the per-piece shift in
        // drawBoardAndFish, or guides and hits drift off the drawn pieces.
        return -completedCuts() * GAP / 2f + before * GAP;
    }

    // ------------------------------------------------------------------
    // Render
    // ------------------------------------------------------------------

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Game backdrop (custom texture).
        g.blit(BACKDROP_TEXTURE, 0, 0, width, height, 0f, 0f, 960, 540, 960, 540);

        // Subtle shading at the top and bottom edges.
        g.fillGradient(0, 0, width, 30, 0x30000000, 0x00000000);
        g.fillGradient(0, height - 30, width, height, 0x00000000, 0x30000000);

        super.render(g, mouseX, mouseY, partialTick);

        drawBoardAndFish(g);
        drawTopBar(g);
        drawStageChips(g);
        drawKnifeTray(g);
        drawLoreCard(g);
        drawQualityBadge(g);
        updateAndDrawParticles(g);

        // Mistake flash (red border).
        if (flashTicks > 0) {
            // Alpha fades from 90 at 10 to 9 at 1. It is decremented per rendered frame, so the
            // flash length follows the frame rate.
            int a = (int) (90f * flashTicks / 10f) << 24 | 0xFF3030;
            int x0 = fishX - 8, y0 = fishY - 8;
            int x1 = fishX + LW * viewScale + 8, y1 = fishY + LH * viewScale + 8;
            g.fill(x0, y0, x1, y0 + 3, a);
            g.fill(x0, y1 - 3, x1, y1, a);
            g.fill(x0, y0, x0 + 3, y1, a);
            g.fill(x1 - 3, y0, x1, y1, a);
            flashTicks--;
        }

        if (showResults) {
            drawResultsPanel(g, mouseX, mouseY);
        } else if (!knifeSlots.isEmpty() && isOverFish(mouseX, mouseY)) {
            // Knife riding the cursor (2x). Only makes sense while working on the fish.
            ItemStack knife = minecraft.player.getInventory().getItem(selectedKnifeSlot);
            g.pose().pushPose();
            // Places the knife tip (13,3 in icon px, doubled for the 2x scale) on the cursor. z =
            // 300 keeps it above the fish and panels.
            g.pose().translate(mouseX - (KNIFE_TIP_X * 2), mouseY - (KNIFE_TIP_Y * 2), 300f);
            g.pose().scale(2f, 2f, 1f);
            g.renderItem(knife, 0, 0);
            g.pose().popPose();
        }
    }

    private void drawBoardAndFish(GuiGraphics g) {
        // Margins around the fish; the large board gets more.
        final int BOARD_PAD_X = largeBoard ? 14 : 10;
        final int BOARD_PAD_Y = largeBoard ? 9 : 6;
        int bx = fishX - BOARD_PAD_X * viewScale;
        int by = fishY - BOARD_PAD_Y * viewScale;
        int bw = (LW + 2 * BOARD_PAD_X) * viewScale;
        int bh = (LH + 2 * BOARD_PAD_Y) * viewScale;

        if (largeBoard) {
            // 512x128 (4:1), sized around the fish and kept at least as tall as it.
            final float gRatio = 4f;             // board aspect w/h
            final int fishW = LW * viewScale;
            final int fishH = LH * viewScale;          // fish is 5:3

            final int fishCX = fishX + fishW / 2;
            final int fishCY = fishY + fishH / 2;

            // Image scale: ~70% of the fish width.
            final float GRAND_FRAME = 0.70f;
            int gDrawW = Math.round(fishW * GRAND_FRAME);
            // At viewScale 3 the fish is 480x288. 70% width gives 336x84, which is shorter than
            // 293.76, so the board becomes 294 tall and 1176 wide.
            int gDrawH = Math.round(gDrawW / gRatio);
            // Never let the board be shorter than the fish.
            if (gDrawH < fishH * 1.02f) {
                gDrawH = Math.round(fishH * 1.02f);
                gDrawW = Math.round(gDrawH * gRatio);
            }
            // Shift the board left by a fixed amount.
            final int GRAND_SHIFT_X = -120;
            int gDrawX = fishCX - gDrawW / 2 + GRAND_SHIFT_X;
            int gDrawY = fishCY - gDrawH / 2;
            // UV over the full 512x128 (intrinsic size) -> does not stretch or distort.
            g.blit(GRAND_BOARD_TEXTURE, gDrawX, gDrawY, gDrawW, gDrawH,
                    0f, 0f, GRAND_TEX_W, GRAND_TEX_H, GRAND_TEX_W, GRAND_TEX_H);
        } else {
            // Small board 355x117 (~3.03:1). Scale fit to the paddings (KEEPING
            // THE RATIO), down a bit (~92%), shifted LEFT.
            final float ratioWH = (float) BOARD_TEX_W / BOARD_TEX_H;  // ~3.034
            final float BOARD_SCALE = 0.92f;
            // At viewScale 2 the padded height is (96 + 12) * 2 = 216. Scaled by 0.92 that gives
            // 199 tall and about 604 wide at the 3.03 ratio.
            int drawH = Math.round(Math.min(bh, (LH + 2 * BOARD_PAD_Y) * viewScale) * BOARD_SCALE);
            int drawW = Math.round(drawH * ratioWH);
            // Shift the board LEFT (~13% of its width).
            final float BOARD_SHIFT_LEFT = 0.13f;
            int handleShift = Math.round(drawW * BOARD_SHIFT_LEFT);
            int drawX = bx + (bw - drawW) / 2 - handleShift;
            // Board drawn 20px below the padded area.
            int drawY = by + 20;
            g.blit(BOARD_TEXTURE, drawX, drawY, drawW, drawH,
                    0f, 0f, BOARD_TEX_W, BOARD_TEX_H, BOARD_TEX_W, BOARD_TEX_H);
        }

        // Pieces: bounded by the completed cut lines and spread apart by GAP around
        // the center. Guides and hit detection use the same x + shiftFor(i).
        List<Float> bounds = new ArrayList<>();
        // Bounds are 0, each finished cut's x in ascending order, then LW. Piece i lies between
        // bounds i and i + 1.
        bounds.add(0f);
        for (CutLine l : cutLines) if (l.done) bounds.add(l.x);
        bounds.add((float) LW);

        float halfG = completedCuts() * GAP / 2f;
        for (int i = 0; i < bounds.size() - 1; i++) {
            float shift = -halfG + i * GAP;
            int srcX = Math.round(bounds.get(i));
            int srcW = Math.round(bounds.get(i + 1)) - srcX;
            // Skips a piece whose edges round to the same source column.
            if (srcW <= 0) continue;
            g.blit(bodyTexture,
                    fishX + Math.round((bounds.get(i) + shift) * viewScale), fishY,
                    srcW * viewScale, LH * viewScale,
                    srcX * TEX_DETAIL, 0, srcW * TEX_DETAIL, LH * TEX_DETAIL,
                    LW * TEX_DETAIL, LH * TEX_DETAIL);
        }

        int cellW = LW / COLS;
        // Uncleared scales (fixed cell grid; the texture is supersampled
        // PNG x TEX_DETAIL).
        for (int r = 0; r < rows; r++)
            for (int c = 0; c < COLS; c++)
                if (active[r][c] && !cleared[r][c])
                    g.blit(scalesTexture,
                            fishX + c * cellW * viewScale, fishY + r * cellH * viewScale,
                            cellW * viewScale, cellH * viewScale,
                            c * cellW * TEX_DETAIL, r * cellH * TEX_DETAIL,
                            cellW * TEX_DETAIL, cellH * TEX_DETAIL,
                            LW * TEX_DETAIL, LH * TEX_DETAIL);

        // Cut lines in progress (the guide along the body, static).
        if (stage == 1 && !showResults) {
            for (int j = 0; j < cutLines.size(); j++) {
                CutLine line = cutLines.get(j);
                if (line.done) continue;
                int sx = fishX + Math.round((line.x + shiftFor(j)) * viewScale);
                int sy0 = fishY + (int) (line.y0 * viewScale);
                int sy1 = fishY + (int) (line.y1 * viewScale);
                // Dashed guide, shifting from the guide color to the done color as the cut progresses.
                int color = lerpColor(COL_GUIDE, COL_GUIDE_DONE, line.coverage);
                for (int y = sy0; y < sy1; y += 9)
                    g.fill(sx - 1, y, sx + 2, Math.min(y + 5, sy1), color);

                // Start marker above the line before cutting, then a white mark at the current depth.
                if (line.coverage <= 0f) {
                    g.fill(sx - 4, sy0 - 4, sx + 5, sy0 - 1, COL_GUIDE);
                } else {
                    int cy = sy0 + (int) ((sy1 - sy0) * line.coverage);
                    g.fill(sx - 4, cy - 1, sx + 5, cy + 1, 0xFFFFFFFF);
                }

            }
        }
    }

    private void drawTopBar(GuiGraphics g) {
        // Species name plate.
        int nameW = font.width(fishStack.getHoverName()) + 24;
        panel(g, 10, 8, 10 + 4 + nameW, 30, COL_PLATE_BG, COL_PLATE_EDGE);
        g.fillGradient(13, 11, 11 + nameW, 18, 0x50FFFFFF, 0x00FFFFFF);
        g.drawCenteredString(font, fishStack.getHoverName(), 12 + nameW / 2, 15, COL_PLATE_TEXT);
        // Progress bar.
        float scaleProg = activeCount == 0 ? 1f : (float) clearedCount / activeCount;
        float cutProg = cutLines.isEmpty() ? 1f : (float) completedCuts() / cutLines.size();
        // Descaling weighs 60% and cutting 40%. Half the scales cleared in stage 0 shows 30%. The
        // divider drawn below marks the 60% point.
        float overall = showResults ? 1f : 0.6f * scaleProg + 0.4f * (stage == 1 ? cutProg : 0f);
        int barX = width / 2 - 90, barW = 180;
        panel(g, barX - 3, 7, barX + barW + 3, 27, 0xFF0B121A, COL_BAR_FRAME);
        int fillW = (int) ((barW - 2) * overall);
        g.fill(barX, 10, barX + fillW, 24, COL_BAR_FILL);
        g.fillGradient(barX, 10, barX + fillW, 16, 0x70FFFFFF, 0x00FFFFFF);
        int gx = barX + (int) (barW * 0.6f);
        g.fill(gx - 1, 10, gx + 1, 24, COL_BAR_FRAME);
        g.drawCenteredString(font, (int) (overall * 100) + "%", width / 2, 13, 0xFFFFFFFF);

        // Contextual hint panel (top-right).
        if (!showResults) {
            String hintKey = stage == 0 ? "gui.deepcatch.hint_drag" : "gui.deepcatch.hint_cut";
            List<FormattedCharSequence> hintLines =
                    font.split(Component.translatable(hintKey), 108);
            int hw = 118, hh = hintLines.size() * 10 + 10;
            int hx = width - hw - 12, hy = 10;
            panel(g, hx, hy, hx + hw, hy + hh, 0xFFF6F1E4, 0xFF2A2118);
            for (int i = 0; i < hintLines.size(); i++) {
                int lw = font.width(hintLines.get(i));
                g.drawString(font, hintLines.get(i), hx + (hw - lw) / 2, hy + 6 + i * 10, 0xFF2A2118, false);
            }
        }
    }

    private void drawStageChips(GuiGraphics g) {
        String[] keys = {"gui.deepcatch.stage_descale", "gui.deepcatch.stage_cut"};
        int x = 12;
        for (int i = 0; i < keys.length; i++) {
            Component label = Component.translatable(keys[i]);
            int w = font.width(label) + 14;
            boolean done = i < stage || showResults;
            boolean current = i == stage && !showResults;
            int bg = done ? 0xFF1D5E43 : current ? 0xFF31406B : 0xFFCFC4B0;
            int fg = done ? 0xFF9FE8C8 : current ? 0xFFC9D6FF : 0xFF6B6355;
            panel(g, x, 34, x + w, 50, bg, 0xFF2A2118);
            g.drawString(font, label, x + 7, 38, fg);
            x += w + 6;
        }
    }

    private void drawKnifeTray(GuiGraphics g) {
        // Knife panel on the right.
        int nSlots = Math.max(knifeSlots.size(), 1);
        int px0 = width - 12 - KNIFE_PANEL_W, py0 = KNIFE_PANEL_TOP;
        int px1 = width - 12;
        int slotsTop = py0 + 34, slotSize = 20, slotGap = 4;
        int slotsH = nSlots * (slotSize + slotGap);
        int qualityTop = slotsTop + slotsH + 8;
        int py1 = qualityTop + 26;
        panel(g, px0, py0, px1, py1, 0xFF5A3A22, 0xFF2A1A0E);
        g.drawCenteredString(font, Component.translatable("gui.deepcatch.your_knives"),
                (px0 + px1) / 2, py0 + 8, COL_PLATE_TEXT);
        g.fill(px0 + 8, py0 + 20, px1 - 8, py0 + 21, 0xFF2A1A0E);

        int slotX = (px0 + px1) / 2 - slotSize / 2;
        for (int i = 0; i < knifeSlots.size(); i++) {
            int slot = knifeSlots.get(i);
            int y = slotsTop + i * (slotSize + slotGap);
            boolean sel = slot == selectedKnifeSlot;
            g.fill(slotX - 2, y - 2, slotX + slotSize + 2, y + slotSize + 2,
                    sel ? 0xFFE8C070 : 0xFF20180F);
            g.fill(slotX - 1, y - 1, slotX + slotSize + 1, y + slotSize + 1, 0xFF2E241A);
            g.renderItem(minecraft.player.getInventory().getItem(slot), slotX + 2, y + 2);
        }

        // Cut quality.
        g.fill(px0 + 8, qualityTop - 6, px1 - 8, qualityTop - 5, 0xFF2A1A0E);
        // Mistakes 0-1 are perfect, 2-6 good and 7+ damaged. drawResultsPanel repeats these
        // thresholds, so change both together.
        String key; int color;
        if (mistakes <= 1) { key = "quality.deepcatch.perfect"; color = 0xFF4FE0A0; }
        else if (mistakes <= 6) { key = "quality.deepcatch.good"; color = 0xFFE8C25A; }
        else { key = "quality.deepcatch.damaged"; color = 0xFFE86A5A; }
        g.drawCenteredString(font, Component.translatable("gui.deepcatch.quality_label"),
                (px0 + px1) / 2, qualityTop, 0xFFD8C8A8);
        g.drawCenteredString(font, Component.translatable(key), (px0 + px1) / 2, qualityTop + 11, color);
    }

    /** Small lore card at the bottom right. */
    private void drawLoreCard(GuiGraphics g) {
        String loreKey = "lore.deepcatch." + speciesPath;
        if (!I18n.exists(loreKey)) return;
        List<FormattedCharSequence> lines = font.split(Component.translatable(loreKey), 168);
        int cardH = lines.size() * 10 + 14;
        int cardX = width - 196;
        int cardY = height - cardH - 12;
        panel(g, cardX - 8, cardY - 8, cardX + 178, cardY + cardH - 2, 0xFFF6F1E4, 0xFF2A2118);
        for (int i = 0; i < lines.size(); i++)
            g.drawString(font, lines.get(i), cardX + 2, cardY + 2 + i * 10, 0xFF41301E, false);
    }

    private void drawQualityBadge(GuiGraphics g) {
        // Quality is shown in the knife panel instead.
    }

    private void drawResultsPanel(GuiGraphics g, int mouseX, int mouseY) {
        int pw = 200, ph = 96;
        int px = width / 2 - pw / 2, py = height / 2 - ph / 2 - 4;
        g.fill(px - 2, py + 4, px + pw + 8, py + ph + 8, 0x50201408);
        panel(g, px - 4, py - 4, px + pw + 4, py + ph + 4, 0xF0261C12, 0xFF2A2118);
        g.fillGradient(px, py, px + pw, py + 16, 0x50FFFFFF, 0x00FFFFFF);
        g.drawCenteredString(font, Component.translatable("gui.deepcatch.prepared",
                fishStack.getHoverName()), width / 2, py + 8, COL_PLATE_TEXT);

        String qKey; int qColor;
        if (mistakes <= 1) { qKey = "quality.deepcatch.perfect"; qColor = 0xFF4FE0A0; }
        else if (mistakes <= 6) { qKey = "quality.deepcatch.good"; qColor = 0xFFE8C25A; }
        else { qKey = "quality.deepcatch.damaged"; qColor = 0xFFE86A5A; }
        g.drawCenteredString(font, Component.translatable(qKey), width / 2, py + 24, qColor);

        // Resulting fillets.
        ItemStack filletIcon = ItemStack.EMPTY;
        ResourceLocation filletId = ResourceLocation.fromNamespaceAndPath("deepcatch", speciesPath);
        var entry = ModItems.FILLETS.get(filletId);
        if (entry != null) filletIcon = new ItemStack(entry.get());
        else if (!ModItems.FILLETS.isEmpty())
            filletIcon = new ItemStack(ModItems.FILLETS.values().iterator().next().get());
        if (!filletIcon.isEmpty()) g.renderItem(filletIcon, width / 2 - 30, py + 38);
        // The count shown always comes from def.fillets. The icon only falls back to another
        // fillet when the species has none.
        g.drawString(font, "x " + def.fillets(), width / 2 - 10, py + 42, 0xFFFFFFFF);

        g.drawCenteredString(font, Component.translatable("gui.deepcatch.reward_extra"),
                width / 2, py + 60, 0xFFBBBBBB);

        // Same rectangle as the hit test in mouseClicked.
        boolean hover = mouseX >= btnX && mouseX < btnX + btnW
                && mouseY >= btnY && mouseY < btnY + btnH;
        g.fill(btnX - 1, btnY - 1, btnX + btnW + 1, btnY + btnH + 1, 0xFFE8C070);
        g.fill(btnX, btnY, btnX + btnW, btnY + btnH, hover ? 0xFF3E6B44 : 0xFF2C4A30);
        g.drawCenteredString(font, Component.translatable("gui.deepcatch.collect"),
                btnX + btnW / 2, btnY + 6, 0xFFEFFFEF);
    }

    private void updateAndDrawParticles(GuiGraphics g) {
        // Dead particles are dropped first. Each frame applies velocity, then gravity, then ages
        // the particle.
        particles.removeIf(p -> p.life <= 0);
        for (Particle p : particles) {
            p.x += p.vx;
            p.y += p.vy;
            p.vy += 0.22f;
            p.life--;
            // With life 19, 19 * 18 = 342 is clamped to 255. Fading starts once life falls below
            // 15.
            int alpha = Math.min(255, p.life * 18) << 24;
            g.fill((int) p.x, (int) p.y, (int) p.x + 3, (int) p.y + 3, alpha | (p.color & 0x00FFFFFF));
        }
    }

    // ------------------------------------------------------------------
    // Input
    // ------------------------------------------------------------------

    private boolean isOverFish(double mx, double my) {
        // Widened by 20 screen px horizontally only, to reach the pieces moved out by the cut
        // gaps.
        return mx >= fishX - 20 && mx < fishX + LW * viewScale + 20
                && my >= fishY && my < fishY + LH * viewScale;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (showResults) {
            if (mouseX >= btnX && mouseX < btnX + btnW && mouseY >= btnY && mouseY < btnY + btnH)
                collectAndClose();
            return true;
        }
        // Knife slots: clicking one changes which knife does the work.
        int kp1 = width - 12, kp0 = kp1 - KNIFE_PANEL_W;
        int kSlotSize = 20, kSlotGap = 4;
        int kSlotsTop = KNIFE_PANEL_TOP + 34;
        int kSlotX = (kp0 + kp1) / 2 - kSlotSize / 2;
        for (int i = 0; i < knifeSlots.size(); i++) {
            int y = kSlotsTop + i * (kSlotSize + kSlotGap);
            if (mouseX >= kSlotX - 2 && mouseX < kSlotX + kSlotSize + 2
                    && mouseY >= y - 2 && mouseY < y + kSlotSize + 2) {
                selectedKnifeSlot = knifeSlots.get(i);
                minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 1f));
                return true;
            }
        }
        // A press starts a new stroke, so the previous stroke's last point must not count as a
        // jump or near miss.
        lastDragX = Double.NaN;
        lastDragY = Double.NaN;
        handleWork(mouseX, mouseY);
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (!showResults) handleWork(mouseX, mouseY);
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        // Clears the last point so the next press starts without a jump check.
        lastDragX = Double.NaN;
        lastDragY = Double.NaN;
        return super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (showResults) {
            // Any of the collect keys runs the SAME path as the button
            // (collectAndClose closes the screen once).
            if (keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_SPACE) {
                collectAndClose();
                return true;
            }
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    private KnifeTier knifeTier() {
        ItemStack s = minecraft.player.getInventory().getItem(selectedKnifeSlot);
        // Null when the selected slot no longer holds a knife. handleWork then does nothing.
        return s.getItem() instanceof KnifeItem k ? k.getTier() : null;
    }

    private void handleWork(double mouseX, double mouseY) {
        if (showResults || knifeSlots.isEmpty()) return;
        KnifeTier tier = knifeTier();
        if (tier == null) return;
        // The cooldown drops once per click or drag event, so 25 means 25 input events.
        if (slipCooldown > 0) slipCooldown--;

        if (stage == 0) {
            descaleAt(mouseX, mouseY, tier);
        } else {
            sliceAt(mouseX, mouseY, tier);
        }
        lastDragX = mouseX;
        lastDragY = mouseY;
    }

    private void descaleAt(double mouseX, double mouseY, KnifeTier tier) {
        if (!isOverFish(mouseX, mouseY)) return;
        if (!Double.isNaN(lastDragX)) {
            double dist = Math.hypot(mouseX - lastDragX, mouseY - lastDragY);
            // A jump of more than 48 screen px between consecutive events is treated as a slip.
            if (dist > 48) registerSlip(tier);
        }
        int cellW = LW / COLS;
        // isOverFish lets x reach 20 screen px past either edge, which at 2x is 10 logical px.
        // Truncation then yields column -1 or 20-21, and the bounds check below skips those.
        int col = (int) ((mouseX - fishX) / viewScale) / cellW;
        int row = (int) ((mouseY - fishY) / viewScale) / cellH;

        // Vertical strip around the grip: width adapts to the knife.
        int half = (tier.stripWidth() - 1) / 2;
        int extra = (tier.stripWidth() - 1) % 2;
        boolean any = false;
        for (int r = row - half; r <= row + half + extra; r++) {
            if (r < 0 || r >= rows || col < 0 || col >= COLS) continue;
            if (!active[r][col] || cleared[r][col]) continue;
            cleared[r][col] = true;
            clearedCount++;
            any = true;
            spawnParticles(fishX + col * cellW * viewScale + cellW, fishY + r * cellH * viewScale + cellH,
                    0xE8DCC0, 0xB8C4CC, 4);
        }
        if (any) {
            minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BRUSH_GENERIC,
                    0.9f + minecraft.level.random.nextFloat() * 0.3f));
            // Stage 1 starts only once every scaled cell is cleared. That is why the scale grid is
            // never drawn with the piece shift.
            if (clearedCount >= activeCount) {
                stage = 1;
                minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.NOTE_BLOCK_CHIME.value(), 1.0f));
            }
        }
    }

    private void sliceAt(double mouseX, double mouseY, KnifeTier tier) {
        double lx = (mouseX - fishX) / viewScale;
        double ly = (mouseY - fishY) / viewScale;
        double tol = tier.precisionWindow();

        for (int j = 0; j < cutLines.size(); j++) {
            CutLine line = cutLines.get(j);
            if (line.done) continue;
            // X shifted by the gaps of the pieces already cut.
            double effX = line.x + shiftFor(j);
            double dx = Math.abs(lx - effX);
            double len = line.y1 - line.y0;
            boolean inY = ly >= line.y0 - 4 && ly <= line.y1 + 4;

            if (inY && dx <= tol) {
                // Depth along the line: 0 at the top, 1 at the bottom.
                double rel = Mth.clamp((ly - line.y0) / len, 0, 1);
                if (line.coverage <= 0f) {
                    // To start the cut you must press near the top of the line.
                    if (rel <= 0.30) line.coverage = (float) Math.max(rel, 0.02);
                } else if (rel > line.coverage) {
                    line.coverage = (float) rel;
                    if (minecraft.level.random.nextInt(3) == 0)
                        minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.BRUSH_SAND, 0.8f));
                }
                // Completion at 0.97 rather than 1, so the stroke need not reach the very end of
                // the line.
                if (!line.done && line.coverage >= 0.97f) {
                    line.done = true;
                    int sx = fishX + (int) (effX * viewScale);
                    for (int k = 0; k < 5; k++)
                        spawnParticles(sx, fishY + (int) ((line.y0 + len * 0.5) * viewScale),
                                0xE8A088, 0xC97A6A, 3);
                    minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.PLAYER_ATTACK_SWEEP, 1.1f));
                    minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.NOTE_BLOCK_BELL.value(), 1.3f));
                    // All cuts done: show the results.
                    if (cutLines.stream().allMatch(l -> l.done)) {
                        showResults = true;
                        minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.PLAYER_LEVELUP, 1.3f));
                    }
                }
                // Only one line is handled per event. Lines are in ascending x, so where precision
                // windows overlap the leftmost pending line wins.
                return;
            }
            // Close to the line but outside the precision window -> a slip.
            if (inY && dx <= tol * 2.2 && !Double.isNaN(lastDragY)) {
                registerSlip(tier);
                return;
            }
        }
    }

    private void registerSlip(KnifeTier tier) {
        if (slipCooldown > 0) return;
        // The cooldown is set even when the roll below does not count a mistake. It counts down
        // per mouse event in handleWork, not per tick.
        slipCooldown = 25;
        // nextFloat is in [0, 1), so a damageChance of 0 never counts a mistake and 1 or more
        // always does.
        if (minecraft.level.random.nextFloat() < tier.damageChance()) {
            mistakes++;
            flashTicks = 10;
            minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.COD_HURT, 0.9f));
        }
    }

    private void spawnParticles(int sx, int sy, int colorA, int colorB, int count) {
        RandomSource rand = minecraft.level.random;
        for (int i = 0; i < count; i++) {
            Particle p = new Particle();
            p.x = sx + rand.nextInt(10) - 5;
            p.y = sy;
            p.vx = (rand.nextFloat() - 0.5f) * 3.2f;
            p.vy = -1.6f - rand.nextFloat() * 1.6f;
            p.life = 12 + rand.nextInt(8);
            p.color = rand.nextBoolean() ? colorA : colorB;
            particles.add(p);
        }
    }

    private void collectAndClose() {
        // Guards against a second send, since the button and the collect keys can both reach here.
        if (collected) return;
        collected = true;
        PacketDistributor.sendToServer(new FinishFilletingPayload(boardPos, selectedKnifeSlot, mistakes));
        // Optimistic clear: hide the fish at once.
        if (minecraft.level.getBlockEntity(boardPos) instanceof CuttingBoardBlockEntity board) {
            // Only the client's copy is cleared here, so the fish disappears before the server
            // reply.
            board.setFish(ItemStack.EMPTY);
        }
        minecraft.getSoundManager().play(SimpleSoundInstance.forUI(SoundEvents.EXPERIENCE_ORB_PICKUP, 1.2f));
        onClose();
    }

    @Override
    public boolean isPauseScreen() {
        // The world keeps running while the screen is open.
        return false;
    }

    // ------------------------------------------------------------------
    // Drawing helpers
    // ------------------------------------------------------------------

    /**
     * Draws a panel with clipped corners: overlapping border bands around
     * a filled inner area.
     */
    private void panel(GuiGraphics g, int x0, int y0, int x1, int y1, int fill, int border) {
        // Together the two bands leave each outer corner cut off by a 2 px step.
        g.fill(x0 + 2, y0, x1 - 2, y1, border);   // full band
        g.fill(x0, y0 + 2, x1, y1 - 2, border);   // full band

        // Fills the inner corners of the step, giving a bevelled outline.
        g.fill(x0 + 1, y0 + 1, x1 - 1, y1 - 1, border);
        // Fill is inset 2 px, leaving a border at least 1 px wide on every side.
        g.fill(x0 + 2, y0 + 2, x1 - 2, y1 - 2, fill);
    }

    private static int lerpColor(int a, int b, float t) {
        int ar = (a >> 16) & 0xFF, ag = (a >> 8) & 0xFF, ab = a & 0xFF;
        int br = (b >> 16) & 0xFF, bg = (b >> 8) & 0xFF, bb = b & 0xFF;
        // Alpha is forced opaque. With t = 0.5 the red channel goes from 239 (0xEF) toward 53
        // (0x35), giving 239 - 93 = 146.
        return 0xFF000000 | (Mth.lerpInt(t, ar, br) << 16)
                | (Mth.lerpInt(t, ag, bg) << 8) | Mth.lerpInt(t, ab, bb);
    }
}
