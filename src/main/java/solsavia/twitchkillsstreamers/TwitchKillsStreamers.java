/*
 * Forge mod entry point that declares the mod's metadata and exposes static shared state, namely
 * the sided proxy, a logger and one network channel, for other classes to use. Pre-initialization
 * is handed straight to the proxy, and each server start registers a fresh CommandTTV.
 */
package solsavia.twitchkillsstreamers;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import solsavia.twitchkillsstreamers.command.CommandTTV;
import solsavia.twitchkillsstreamers.proxy.CommonProxy;

@Mod(modid = TwitchKillsStreamers.MOD_ID, name = TwitchKillsStreamers.NAME, version = TwitchKillsStreamers.VERSION, acceptedMinecraftVersions = TwitchKillsStreamers.VERSION_RANGE)
public class TwitchKillsStreamers 
{
    public static final String MOD_ID = "twitchkillsstreamers";
    public static final String NAME = "Twitch Kills Streamers";
    public static final String VERSION = "1.1.0.2";
    /**
     * Bracketed single-version range, so the mod loads only on 1.12.2.
     */
    public static final String VERSION_RANGE = "[1.12.2]";

    @Mod.Instance
    public static TwitchKillsStreamers instance;

    /**
     * Forge fills this with one of the two named classes depending on the running side, so both
     * strings must keep matching real class names.
     */
    @SidedProxy(
        clientSide = "solsavia.twitchkillsstreamers.proxy.ClientProxy",
        serverSide = "solsavia.twitchkillsstreamers.proxy.ServerProxy")
    public static CommonProxy proxy;

    public static final Logger LOG = LogManager.getLogger(MOD_ID);
    /**
     * One channel named after the mod id, which CommandTTV uses to send configuration and
     * connection messages to players.
     */
    public static final SimpleNetworkWrapper CHANNEL = NetworkRegistry.INSTANCE.newSimpleChannel(MOD_ID);

    @Mod.EventHandler
    public void onPreInitialization(FMLPreInitializationEvent event)
    {
        // Any setup that differs between client and server belongs in the proxy, not here.
        proxy.onPreInitialization(event);
    }

    @Mod.EventHandler
    public void onServerStarting(FMLServerStartingEvent event)
    {
        event.registerServerCommand(new CommandTTV());
    }

}
