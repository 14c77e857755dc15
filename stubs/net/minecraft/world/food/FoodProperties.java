// Stand-in of Minecraft 1.21.1's FoodProperties for running Deep Catch.
package net.minecraft.world.food;

/** Hunger is not modelled: only whether the food can always be eaten is kept. */
public record FoodProperties(boolean canAlwaysEat) {
    public static class Builder {
        private boolean canAlwaysEat;
        public Builder nutrition(int nutrition) { return this; }
        public Builder saturationModifier(float modifier) { return this; }
        public Builder alwaysEdible() { canAlwaysEat = true; return this; }
        public FoodProperties build() { return new FoodProperties(canAlwaysEat); }
    }
}
