// Stand-in of Minecraft 1.21.1's SoundManager for running Deep Catch.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    /**
     * Only prints; Minecraft plays the sound.
     */
    public void play(SoundInstance sound) {
        System.out.println("[sound] " + sound.getLocation() + " (" + sound.getSource() + ", pitch " + sound.getPitch() + (sound.isLooping() ? ", looping)" : ")"));
    }

    public void stop(SoundInstance sound) { System.out.println("[sound] stop " + sound.getLocation()); }
}
