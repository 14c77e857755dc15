// Stand-in of Minecraft 1.21.1's MusicManager for running Deep Catch.
package net.minecraft.client.sounds;

public class MusicManager {
    private boolean playing = true;

    public void stopPlaying() {
        if (playing) System.out.println("[music] vanilla music stopped");
        playing = false;
    }
}
