// Stand-in of Minecraft 1.21.1's DamageSource for running Deep Catch.
package net.minecraft.world.damagesource;

public class DamageSource {
    private final String msgId;
    public DamageSource(String msgId) { this.msgId = msgId; }
}
