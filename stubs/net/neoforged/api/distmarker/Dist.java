// Stand-in of NeoForge 21.1's Dist for running Deep Catch.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
