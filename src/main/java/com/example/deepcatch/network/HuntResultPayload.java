/*
 * Reports to the server whether the hunt battle was won, along with the water position of the
 * battle. The server handler passes that position to AncientHuntManager.endBattle to match the
 * report to an open battle.
 */
package com.example.deepcatch.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Client → server: the battle finished. */
public record HuntResultPayload(boolean won, BlockPos water) implements CustomPacketPayload {

    public static final Type<HuntResultPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("deepcatch", "hunt_result"));

    /**
     * The boolean comes first, then the block position, and decoding follows the same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, HuntResultPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, HuntResultPayload::won,
            BlockPos.STREAM_CODEC, HuntResultPayload::water,
            HuntResultPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
