// Stand-in of Minecraft 1.21.1's SimpleSoundInstance for running Deep Catch.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.Holder;
import net.minecraft.sounds.*;

public class SimpleSoundInstance extends AbstractSoundInstance {
    /**
     * Passes a null random; Minecraft passes an unseeded random source.
     */
    private SimpleSoundInstance(SoundEvent sound, float pitch) { super(sound, SoundSource.MASTER, null); this.pitch = pitch; this.volume = 0.25F; this.relative = true; }

    public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) { return new SimpleSoundInstance(sound, pitch); }
    public static SimpleSoundInstance forUI(Holder<SoundEvent> sound, float pitch) { return forUI(sound.value(), pitch); }
}
