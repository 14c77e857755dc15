// Stand-in of NeoForge 21.1's FMLClientSetupEvent for running Deep Catch.
package net.neoforged.fml.event.lifecycle;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLClientSetupEvent extends Event implements IModBusEvent {
    private final List<Runnable> work;

    public FMLClientSetupEvent(List<Runnable> work) { this.work = work; }

    public CompletableFuture<Void> enqueueWork(Runnable task) { return CompletableFuture.runAsync(task, work::add); }
}
