// Stand-in of Minecraft 1.21.1's TickTask for running Deep Catch.
package net.minecraft.server;

public class TickTask implements Runnable {
    private final Runnable runnable;
    public TickTask(int tick, Runnable runnable) { this.runnable = runnable; }
    public void run() { runnable.run(); }
}
