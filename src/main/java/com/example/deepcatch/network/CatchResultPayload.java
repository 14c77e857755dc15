/*
 * Carries the outcome of the catch minigame from client to server as two booleans: whether the
 * fish was landed and whether it was landed flawlessly.
 */
package com.example.deepcatch.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record CatchResultPayload(boolean landed, boolean flawless) implements CustomPacketPayload {

    public static final Type<CatchResultPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("deepcatch", "catch_result"));

    /**
     * Encodes landed and then flawless, one byte each, and this order sets the wire layout.
     */
    public static final StreamCodec<ByteBuf, CatchResultPayload> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, CatchResultPayload::landed,
            ByteBufCodecs.BOOL, CatchResultPayload::flawless,
            CatchResultPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
