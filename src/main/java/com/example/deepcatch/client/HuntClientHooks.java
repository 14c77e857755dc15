package com.example.deepcatch.client;

import com.example.deepcatch.network.StartHuntBattlePayload;

import net.minecraft.client.Minecraft;

/** Client-only entry points, isolated from common code (which must not reference client classes). */
public class HuntClientHooks {
    public static void openBattle(StartHuntBattlePayload payload) {
        // Screens may only be set on the client thread, so the call is queued there with
        // execute().
        Minecraft.getInstance().execute(() ->
            Minecraft.getInstance().setScreen(new HuntBattleScreen(payload.water())));
    }
}
