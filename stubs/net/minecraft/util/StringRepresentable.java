// Stand-in of Minecraft 1.21.1's StringRepresentable for running Deep Catch.
package net.minecraft.util;

import com.mojang.serialization.*;
import java.util.Arrays;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();
    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        // Reads names only; the game's codec also takes ordinals in compressed formats.
        return Codec.STRING.comapFlatMap(s -> Arrays.stream(values.get()).filter(e -> e.getSerializedName().equals(s)).findFirst().map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown element name: " + s)), E::getSerializedName);
    }
}
