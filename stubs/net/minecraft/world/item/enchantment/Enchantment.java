// Stand-in of Minecraft 1.21.1's Enchantment for running Deep Catch.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

public record Enchantment(Component description) {}
