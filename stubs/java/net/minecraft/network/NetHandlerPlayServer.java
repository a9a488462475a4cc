// Stand-in for Minecraft 1.12.2 (not the game's code): the server's connection to one player; sent packets are printed.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

import standin.Renderer;

public class NetHandlerPlayServer implements INetHandler {
    public final EntityPlayerMP player;

    public NetHandlerPlayServer(EntityPlayerMP player) {
        this.player = player;
    }

    public void func_147359_a(Packet<?> packet) {
        Renderer.show("* packet to " + player.func_70005_c_() + ": " + packet);
    }
}
