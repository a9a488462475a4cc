// Stand-in for Minecraft 1.12.2 (not the game's code): a packet handled by T.
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
}
