// Stand-in for Forge 1.12.2 (not Forge's code): the physical side, a client (with its integrated server) or a dedicated server.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
