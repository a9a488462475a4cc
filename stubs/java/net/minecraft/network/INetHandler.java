// Stand-in for Minecraft 1.12.2 (not the game's code): one end of a connection.
package net.minecraft.network;

public interface INetHandler {
}
