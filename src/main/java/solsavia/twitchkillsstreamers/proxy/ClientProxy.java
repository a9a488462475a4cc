/*
 * On the client, pre-initialization runs the shared setup from the parent proxy, then points the
 * configuration manager at a subfolder of the mod configuration directory.
 */
package solsavia.twitchkillsstreamers.proxy;

import java.io.File;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import solsavia.twitchkillsstreamers.config.ConfigurationManager;

public class ClientProxy extends CommonProxy {
    @Override
    public void onPreInitialization(FMLPreInitializationEvent event) {
        super.onPreInitialization(event);
        ConfigurationManager.INSTANCE.setDirectory(new File(event.getModConfigurationDirectory(), "twitchkillsstreamers"));
    }
}
