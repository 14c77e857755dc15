// Stand-in of Minecraft 1.21.1's InteractionResult for running Deep Catch.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, SUCCESS_NO_ITEM_USED, CONSUME, CONSUME_PARTIAL, PASS, FAIL;
    public boolean consumesAction() { return ordinal() <= CONSUME_PARTIAL.ordinal(); }
    public static InteractionResult sidedSuccess(boolean clientSide) { return clientSide ? SUCCESS : CONSUME; }
}
