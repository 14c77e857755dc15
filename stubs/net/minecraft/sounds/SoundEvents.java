// Stand-in of Minecraft 1.21.1's SoundEvents for running Deep Catch.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /**
     * Holds only these sounds, each registered when the class loads; the game declares many more.
     */
    public static final SoundEvent AMBIENT_UNDERWATER_LOOP = s("ambient.underwater.loop"), AMETHYST_BLOCK_CHIME = s("block.amethyst_block.chime"), BRUSH_GENERIC = s("item.brush.brushing.generic"),
        BRUSH_SAND = s("item.brush.brushing.sand"), COD_HURT = s("entity.cod.hurt"), CONDUIT_ACTIVATE = s("block.conduit.activate"),
        CONDUIT_DEACTIVATE = s("block.conduit.deactivate"), CROP_PLANTED = s("item.crop.plant"), EXPERIENCE_ORB_PICKUP = s("entity.experience_orb.pickup"),
        FISHING_BOBBER_RETRIEVE = s("entity.fishing_bobber.retrieve"), PLAYER_ATTACK_SWEEP = s("entity.player.attack.sweep"), PLAYER_LEVELUP = s("entity.player.levelup"),
        VILLAGER_YES = s("entity.villager.yes"), WARDEN_EMERGE = s("entity.warden.emerge");
    public static final Holder.Reference<SoundEvent> NOTE_BLOCK_BELL = r("block.note_block.bell"), NOTE_BLOCK_CHIME = r("block.note_block.chime"), UI_BUTTON_CLICK = r("ui.button.click");

    private static SoundEvent s(String name) { return r(name).value(); }
    private static Holder.Reference<SoundEvent> r(String name) { ResourceLocation id = ResourceLocation.withDefaultNamespace(name); return BuiltInRegistries.SOUND_EVENT.register(id, SoundEvent.createVariableRangeEvent(id)); }
}
