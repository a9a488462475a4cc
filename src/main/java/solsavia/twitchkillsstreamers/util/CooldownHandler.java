/*
 * Keeps a shared countdown: reset loads the configured cooldown, and each client tick event lowers
 * it by one until it reaches zero, where it stays.
 */
package solsavia.twitchkillsstreamers.util;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import solsavia.twitchkillsstreamers.config.ConfigurationManager;

@Mod.EventBusSubscriber
public class CooldownHandler {
    /**
     * Starts at zero, so no cooldown is pending before the first reset.
     */
    private static int cooldown = 0;

    public static int getCooldown() {
        return cooldown;
    }

    public static void reset() {
        cooldown = ConfigurationManager.INSTANCE.getCooldown();
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (cooldown > 0) {
            cooldown--;
        }
    }
}
