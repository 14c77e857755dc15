/*
 * Block entity state for a single held fish, kept on the server and mirrored to clients. setFish
 * and removeFish are the only writers; each marks the entity dirty and sends a block update. That
 * update makes clients receive getUpdatePacket, whose data comes from the same tag that
 * saveAdditional writes, so disk and network share one format.
 */
package com.example.deepcatch.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** A block entity holding one fish, saved and synced to clients. */
public abstract class FishHolderBlockEntity extends BlockEntity {

    /**
     * Never null: ItemStack.EMPTY stands for "no fish", which is what hasFish tests.
     */
    private ItemStack fish = ItemStack.EMPTY;

    protected FishHolderBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public boolean hasFish() { return !fish.isEmpty(); }

    public ItemStack getFish() { return fish; }

    public void setFish(ItemStack stack) {
        fish = stack;
        setChanged();
        // Needs the entity to be in a level. UPDATE_CLIENTS sends the change to players watching
        // the block without triggering a neighbour update.
        level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_CLIENTS);
    }

    /**
     * Returns the stack it held, possibly empty, and clears through setFish so the removal is
     * saved and synced too.
     */
    public ItemStack removeFish() {
        ItemStack out = fish;
        setFish(ItemStack.EMPTY);
        return out;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // An empty holder writes no Fish key; loading then finds an empty compound, and
        // parseOptional turns it into ItemStack.EMPTY.
        if (!fish.isEmpty()) tag.put("Fish", fish.save(registries));
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        fish = ItemStack.parseOptional(registries, tag.getCompound("Fish"));
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Sent with the chunk, so a client that loads the block sees the fish at once.
        return saveWithoutMetadata(registries);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
