// Stand-in of Minecraft 1.21.1's SoundInstance for running Deep Catch.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public interface SoundInstance {
    ResourceLocation getLocation();
    SoundSource getSource();
    boolean isLooping();
    float getPitch();
}
