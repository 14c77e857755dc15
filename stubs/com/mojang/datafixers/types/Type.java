// Stand-in of DataFixerUpper's Type for running Deep Catch.
package com.mojang.datafixers.types;

/**
 * Empty here; the real Type declares many methods.
 */
public abstract class Type<A> {}
