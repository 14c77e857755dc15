// Stand-in of DataFixerUpper's K1 (type-constructor marker) for running Deep Catch.
package com.mojang.datafixers.kinds;

public interface K1 {}
