// Stand-in of Minecraft 1.21.1's Mth for running Deep Catch.
package net.minecraft.util;

public class Mth {
    public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double clamp(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static int floor(double v) { return (int) Math.floor(v); }
    public static int lerpInt(float t, int a, int b) { return a + floor(t * (b - a)); }
}
