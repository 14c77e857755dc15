/*
 * Deferred registrations for the mod's blocks under the deepcatch namespace; each supplier builds
 * its block only when registration runs. The work blocks share the wood() properties, apart from
 * the stone-like infusion basin. Three of them are MenuBlock instances that differ only in the
 * menu constructor passed in. The rice and avocado blocks copy the properties of vanilla wheat and
 * oak.
 */
package com.example.deepcatch.registry;

import com.example.deepcatch.block.CuttingBoardBlock;
import com.example.deepcatch.block.MenuBlock;
import com.example.deepcatch.block.ShrimpTrapBlock;
import com.example.deepcatch.menu.FishMarketMenu;
import com.example.deepcatch.menu.InfusionBasinMenu;
import com.example.deepcatch.menu.SushiMatMenu;

import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/** Deep Catch work blocks, the rice crop and the avocado tree. */
public class ModBlocks {

    public static final DeferredRegister.Blocks REGISTER =
            DeferredRegister.createBlocks("deepcatch");

    // ── Work blocks ──────────────────────────────────────────────────

    public static final DeferredBlock<CuttingBoardBlock> CUTTING_BOARD = REGISTER.register("cutting_board",
            () -> new CuttingBoardBlock(false, wood()));

    /**
     * Same class as the small board; the true flag lets it take fish whose definition asks for a
     * large board.
     */
    public static final DeferredBlock<CuttingBoardBlock> GRAND_CUTTING_BOARD = REGISTER.register("grand_cutting_board",
            () -> new CuttingBoardBlock(true, wood()));

    public static final DeferredBlock<ShrimpTrapBlock> SHRIMP_TRAP = REGISTER.register("shrimp_trap",
            () -> new ShrimpTrapBlock(wood()));

    /**
     * FishMarketMenu::new fits MenuFactory through its (id, inventory, access) constructor.
     */
    public static final DeferredBlock<MenuBlock> FISH_MARKET = REGISTER.register("fish_market",
            () -> new MenuBlock(FishMarketMenu::new, wood()));

    public static final DeferredBlock<MenuBlock> SUSHI_MAT = REGISTER.register("sushi_mat",
            () -> new MenuBlock(SushiMatMenu::new, wood()));

    /**
     * Deepslate-coloured stone properties, harder (3.0) than the wooden work blocks (1.5).
     */
    public static final DeferredBlock<MenuBlock> INFUSION_BASIN = REGISTER.register("infusion_basin",
            () -> new MenuBlock(InfusionBasinMenu::new, BlockBehaviour.Properties.of()
                    .mapColor(MapColor.DEEPSLATE).strength(3.0f).sound(SoundType.STONE).noOcclusion()));

    // ── Rice and avocado ─────────────────────────────────────────────

    public static final DeferredBlock<CropBlock> RICE_CROP = REGISTER.register("rice_crop",
            () -> new CropBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT)) {
                // The anonymous subclass makes rice seeds the crop's seed item in place of the
                // wheat seeds it would otherwise inherit.
                @Override
                protected ItemLike getBaseSeedId() { return ModItems.RICE_SEEDS.get(); }
            });

    /**
     * Only the plain tree variant is set, with no mega tree and no flowering variant, so every
     * sapling grows the avocado_tree configured feature from data.
     */
    private static final TreeGrower AVOCADO_TREE = new TreeGrower("deepcatch:avocado", Optional.empty(),
            Optional.of(ResourceKey.create(Registries.CONFIGURED_FEATURE,
                    ResourceLocation.fromNamespaceAndPath("deepcatch", "avocado_tree"))),
            Optional.empty());

    public static final DeferredBlock<SaplingBlock> AVOCADO_SAPLING = REGISTER.register("avocado_sapling",
            () -> new SaplingBlock(AVOCADO_TREE, BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)));

    public static final DeferredBlock<RotatedPillarBlock> AVOCADO_LOG = REGISTER.register("avocado_log",
            () -> new RotatedPillarBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)));

    public static final DeferredBlock<LeavesBlock> AVOCADO_LEAVES = REGISTER.register("avocado_leaves",
            () -> new LeavesBlock(BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LEAVES)));

    /**
     * noOcclusion stops neighbouring faces from being culled behind these blocks.
     */
    private static BlockBehaviour.Properties wood() {
        return BlockBehaviour.Properties.of()
                .mapColor(MapColor.WOOD).strength(1.5f).sound(SoundType.WOOD).noOcclusion();
    }
}
