/*
 * Three quality grades, each with a value multiplier. Grades are stored by lowercase name both in
 * saved data through CODEC and over the network through STREAM_CODEC, so changing a grade's name
 * string changes what previously written data reads back as.
 */
package com.example.deepcatch.item;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.StringRepresentable;

public enum FishQuality implements StringRepresentable {
    PERFECT("perfect", 2.0f),
    GOOD("good", 1.0f),
    DAMAGED("damaged", 0.4f);

    public static final Codec<FishQuality> CODEC = StringRepresentable.fromEnum(FishQuality::values);
    /**
     * Sends the name as a UTF-8 string and decodes it through byName, so an unrecognised string
     * arrives as GOOD.
     */
    public static final StreamCodec<ByteBuf, FishQuality> STREAM_CODEC =
        ByteBufCodecs.STRING_UTF8.map(FishQuality::byName, FishQuality::getSerializedName);

    private final String name;
    private final float valueMultiplier;

    FishQuality(String name, float valueMultiplier) {
        this.name = name;
        this.valueMultiplier = valueMultiplier;
    }

    public float valueMultiplier() { return valueMultiplier; }

    /**
     * A linear search over the three grades. Unknown names and null both fall through to GOOD
     * rather than failing.
     */
    public static FishQuality byName(String name) {
        for (FishQuality q : values()) {
            if (q.name.equals(name)) return q;
        }
        return GOOD;
    }

    @Override
    public String getSerializedName() { return name; }
}
