// Stand-in of Minecraft 1.21.1's SoundSource for running Deep Catch.
package net.minecraft.sounds;

public enum SoundSource { MASTER, MUSIC, BLOCKS, HOSTILE, PLAYERS }
