// Stand-in of Minecraft 1.21.1's ItemInteractionResult for running Deep Catch.
package net.minecraft.world;

public enum ItemInteractionResult {
    SUCCESS, CONSUME, CONSUME_PARTIAL, PASS_TO_DEFAULT_BLOCK_INTERACTION, SKIP_DEFAULT_BLOCK_INTERACTION, FAIL;
    public boolean consumesAction() { return ordinal() < 3; }
    public static ItemInteractionResult sidedSuccess(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
}
