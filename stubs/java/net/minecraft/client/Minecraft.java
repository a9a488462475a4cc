// Stand-in for Minecraft 1.12.2 (not the game's code): the client, with its player, its connection and its game thread.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;

import standin.GameThread;

public class Minecraft extends GameThread {
    public final EntityPlayerSP player;
    public final NetHandlerPlayClient connection = new NetHandlerPlayClient();

    public Minecraft(EntityPlayerSP player) {
        this.player = player;
    }
}
