package com.example.deepcatch.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * A work block that opens its menu when used: the fish market, the sushi
 * mat and the infusion basin.
 */
public class MenuBlock extends Block {

    /** Builds the block's menu for a player at this block. */
    public interface MenuFactory {
        /**
         * Matches the menus' (id, inventory, access) constructors, so ModBlocks passes constructor
         * references.
         */
        AbstractContainerMenu create(int id, Inventory inv, ContainerLevelAccess access);
    }

    private final MenuFactory factory;

    public MenuBlock(MenuFactory factory, Properties properties) {
        super(properties);
        this.factory = factory;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos,
                                               Player player, BlockHitResult hit) {
        if (!level.isClientSide) {
            // Only the server opens the menu. The access carries level and position, which the
            // menu's stillValid uses; getName gives the title.
            player.openMenu(new SimpleMenuProvider(
                    (id, inv, p) -> factory.create(id, inv, ContainerLevelAccess.create(level, pos)),
                    getName()));
        }
        // The client still reports success, so the use is not passed on.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
