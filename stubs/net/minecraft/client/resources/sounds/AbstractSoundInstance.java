// Stand-in of Minecraft 1.21.1's AbstractSoundInstance for running Deep Catch.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final ResourceLocation location;
    protected final SoundSource source;
    protected float volume = 1.0F, pitch = 1.0F;
    protected boolean looping, relative;

    /**
     * The random argument is ignored; Minecraft keeps it to pick a sound variant.
     */
    protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) { this.location = sound.getLocation(); this.source = source; }

    public ResourceLocation getLocation() { return location; }
    public SoundSource getSource() { return source; }
    public boolean isLooping() { return looping; }
    public float getPitch() { return pitch; }
}
