// Stand-in for Minecraft 1.12.2 (not the game's code): the client's connection to the server.
package net.minecraft.client.network;

import net.minecraft.network.INetHandler;

public class NetHandlerPlayClient implements INetHandler {
}
