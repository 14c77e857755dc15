/*
 * Asks the client to open the catch minigame for one fish. It carries the fish name and the
 * minigame settings: zone width, sweet width, speed and the number of required hits.
 */
package com.example.deepcatch.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Server → client: open a catch minigame for this fish. */
public record StartCatchPayload(String fishName, float zoneWidth, float sweetWidth, float speed, int requiredHits)
        implements CustomPacketPayload {

    public static final Type<StartCatchPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("deepcatch", "start_catch"));

    /**
     * Five fields in fixed order: a UTF-8 string, three four-byte floats, then a variable-length
     * int. Reordering them changes the wire layout for both sides.
     */
    public static final StreamCodec<ByteBuf, StartCatchPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, StartCatchPayload::fishName,
            ByteBufCodecs.FLOAT, StartCatchPayload::zoneWidth,
            ByteBufCodecs.FLOAT, StartCatchPayload::sweetWidth,
            ByteBufCodecs.FLOAT, StartCatchPayload::speed,
            ByteBufCodecs.VAR_INT, StartCatchPayload::requiredHits,
            StartCatchPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
