/*
 * Tells the server that the filleting minigame ended at a cutting board position. It names the
 * inventory slot of the knife used and the mistake count. The server handler rechecks the board,
 * the distance and the knife, and it clamps the mistake count.
 */
package com.example.deepcatch.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Client → server: the mini-game is finished. */
public record FinishFilletingPayload(BlockPos pos, int knifeSlot, int mistakes) implements CustomPacketPayload {

    public static final Type<FinishFilletingPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("deepcatch", "finish_filleting"));

    /**
     * The slot and the mistakes use variable-length ints, so small values take one byte.
     */
    public static final StreamCodec<ByteBuf, FinishFilletingPayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, FinishFilletingPayload::pos,
            ByteBufCodecs.VAR_INT, FinishFilletingPayload::knifeSlot,
            ByteBufCodecs.VAR_INT, FinishFilletingPayload::mistakes,
            FinishFilletingPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
