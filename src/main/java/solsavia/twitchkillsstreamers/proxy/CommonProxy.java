/*
 * Shared pre-initialization hands the suggested configuration file to the configuration manager
 * and registers three network messages on the mod channel. Each message is registered with its
 * handler, a fixed discriminator and the side that receives it.
 */
package solsavia.twitchkillsstreamers.proxy;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

import solsavia.twitchkillsstreamers.TwitchKillsStreamers;
import solsavia.twitchkillsstreamers.config.ConfigurationManager;
import solsavia.twitchkillsstreamers.network.MessageTwitchCommand;
import solsavia.twitchkillsstreamers.network.MessageTwitchConnection;
import solsavia.twitchkillsstreamers.network.MessageUpdateConfiguration;

public class CommonProxy {
    public void onPreInitialization(FMLPreInitializationEvent event) {
        ConfigurationManager.INSTANCE.setFile(event.getSuggestedConfigurationFile());
        // Both ends must agree on discriminators 0 to 2; messages 0 and 1 are handled on the
        // client and message 2 on the server.
        TwitchKillsStreamers.CHANNEL.registerMessage(MessageUpdateConfiguration.Handler.class, MessageUpdateConfiguration.class, 0, Side.CLIENT);
        TwitchKillsStreamers.CHANNEL.registerMessage(MessageTwitchConnection.Handler.class, MessageTwitchConnection.class, 1, Side.CLIENT);
        TwitchKillsStreamers.CHANNEL.registerMessage(MessageTwitchCommand.Handler.class, MessageTwitchCommand.class, 2, Side.SERVER);
    }
}
