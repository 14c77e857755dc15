// Stand-in of Minecraft 1.21.1's ByteBufCodecs for running Deep Catch.
package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;

public interface ByteBufCodecs {
    StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    StreamCodec<ByteBuf, Float> FLOAT = StreamCodec.of(ByteBuf::writeFloat, ByteBuf::readFloat);
    StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((b, v) -> {
        for (int i = v; ; i >>>= 7) if ((i & ~0x7F) == 0) { b.writeByte(i); return; } else b.writeByte(i & 0x7F | 0x80);
    }, b -> {
        int v = 0, shift = 0, x;
        // Stops after five bytes without error; Minecraft throws on a longer VarInt.
        do { x = b.readByte(); v |= (x & 0x7F) << shift; shift += 7; } while ((x & 0x80) != 0 && shift < 35);
        return v;
    });
    StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((b, s) -> { byte[] a = s.getBytes(StandardCharsets.UTF_8); VAR_INT.encode(b, a.length); b.writeBytes(a); },
        b -> b.readCharSequence(VAR_INT.decode(b), StandardCharsets.UTF_8).toString());
}
