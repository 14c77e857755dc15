// Stand-in of NeoForge 21.1's PacketDistributor for running Deep Catch: a payload is encoded with its codec, decoded and handled at once.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... more) { send(Minecraft.getInstance().player, true, payload, more); }
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... more) { send(player, false, payload, more); }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void send(Player player, boolean toServer, CustomPacketPayload payload, CustomPacketPayload... more) {
        PayloadRegistrar.Registration<T> reg = (PayloadRegistrar.Registration<T>) PayloadRegistrar.REGISTERED.get(payload.type().id());
        String to = toServer ? "server" : "client";
        if (reg == null || reg.toServer() != toServer) throw new IllegalStateException("Payload " + payload.type().id() + " may not be sent to the " + to);
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.EMPTY_BUFFER, player.level().registryAccess());
        reg.codec().encode(buf, (T) payload);
        int n = buf.readableBytes();
        T got = reg.codec().decode(buf);
        System.out.println("[packet] " + payload.type().id() + " to " + to + " (" + n + " bytes): " + got);
        // The context player is the one passed to send, so a client-bound handler gets the
        // server's ServerPlayer, not the client player NeoForge would give it.
        reg.handler().handle(got, () -> player);
        for (CustomPacketPayload p : more) send(player, toServer, p);
    }
}
