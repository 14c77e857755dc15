// Stand-in of DataFixerUpper's App (a type F applied to A) for running Deep Catch.
package com.mojang.datafixers.kinds;

public interface App<F extends K1, A> {}
