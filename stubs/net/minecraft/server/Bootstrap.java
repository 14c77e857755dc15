// Stand-in of Minecraft 1.21.1's Bootstrap for running Deep Catch.
package net.minecraft.server;

import net.minecraft.core.component.*;
import net.minecraft.core.particles.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.block.*;

public class Bootstrap {
    private static boolean done;
    public static void bootStrap() {
        if (done) return;
        done = true;
        Object[] touch = {DataComponents.MAX_STACK_SIZE, SoundEvents.PLAYER_LEVELUP, ParticleTypes.ENCHANT, MobEffects.BLINDNESS, Blocks.AIR, Items.AIR, Enchantments.LURE};
        // Biomes go into a built-in registry here, while the game loads them from data packs.
        for (ResourceKey<Biome> key : Biomes.ALL) BuiltInRegistries.BIOME.register(key.location(), new Biome());
    }
}
