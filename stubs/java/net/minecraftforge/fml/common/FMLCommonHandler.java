// Stand-in for Forge 1.12.2 (not Forge's code): the side this process runs, its server, and each side's game thread.
package net.minecraftforge.fml.common;

import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    private Side side;
    private MinecraftServer server;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public void start(Side side, MinecraftServer server) {
        this.side = side;
        this.server = server;
    }

    /**
     * Null until start() is called; Forge's handler knows its side from launch.
     */
    public Side getSide() {
        return side;
    }

    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }

    public IThreadListener getWorldThread(INetHandler net) {
        return net instanceof NetHandlerPlayServer ? server : FMLClientHandler.instance().getClient();
    }
}
