/*
 * Lookups for the physical side, the local client player, and the server's online players, either
 * all of them or one by name.
 */
package solsavia.twitchkillsstreamers.util;

import java.util.List;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class ServerHelper {
    public static boolean isClient() {
        // getSide reports the physical side, so a single-player client counts as client even while
        // its integrated server runs.
        return FMLCommonHandler.instance().getSide() == Side.CLIENT;
    }

    public static boolean isServer() {
        return FMLCommonHandler.instance().getSide() == Side.SERVER;
    }

    public static EntityPlayerSP getClientPlayer() {
        return FMLClientHandler.instance().getClientPlayerEntity();
    }

    public static List<EntityPlayerMP> getServerPlayers() {
        return FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v();
    }

    public static EntityPlayerMP getServerPlayer(String username) {
        // Returns null when no online player has that name; CommandHelper relies on this to skip
        // absent users.
        return FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_152612_a(username);
    }
}
