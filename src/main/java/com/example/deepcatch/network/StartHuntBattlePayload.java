/*
 * Tells the client to open the hunt battle for the water block at the given position. A position
 * of the same kind comes back in HuntResultPayload, where the server uses it to match the result
 * to an open battle.
 */
package com.example.deepcatch.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Server → client: open the hunt battle at this water position. */
public record StartHuntBattlePayload(BlockPos water) implements CustomPacketPayload {

    public static final Type<StartHuntBattlePayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("deepcatch", "start_hunt_battle"));

    /**
     * A single-field codec that wraps BlockPos.STREAM_CODEC.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, StartHuntBattlePayload> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, StartHuntBattlePayload::water,
            StartHuntBattlePayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
