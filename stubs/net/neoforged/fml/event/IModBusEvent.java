// Stand-in of NeoForge 21.1's IModBusEvent (marker of mod-bus events) for running Deep Catch.
package net.neoforged.fml.event;

public interface IModBusEvent {}
