// Stand-in of Minecraft 1.21.1's ArmorMaterial for running Deep Catch.
package net.minecraft.world.item;

public record ArmorMaterial(int enchantmentValue) {}
