/*
 * On a dedicated server, pre-initialization only runs the shared setup from the parent proxy.
 */
package solsavia.twitchkillsstreamers.proxy;

import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ServerProxy extends CommonProxy {
    @Override
    public void onPreInitialization(FMLPreInitializationEvent event) {
        super.onPreInitialization(event);
    }
}
