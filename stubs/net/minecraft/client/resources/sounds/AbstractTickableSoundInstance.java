// Stand-in of Minecraft 1.21.1's AbstractTickableSoundInstance for running Deep Catch.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;

public abstract class AbstractTickableSoundInstance extends AbstractSoundInstance {
    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) { super(sound, source, random); }

    public abstract void tick();
}
