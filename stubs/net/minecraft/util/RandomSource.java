// Stand-in of Minecraft 1.21.1's RandomSource for running Deep Catch.
package net.minecraft.util;

public interface RandomSource {
    void setSeed(long seed);
    int nextInt(int bound);
    float nextFloat();
    double nextDouble();
    boolean nextBoolean();
    static RandomSource create() { return create(System.nanoTime()); }
    /**
     * Backed by java.util.Random here, not the game's LegacyRandomSource.
     */
    static RandomSource create(long seed) { return new Java(seed); }

    final class Java extends java.util.Random implements RandomSource {
        Java(long seed) { super(seed); }
    }
}
