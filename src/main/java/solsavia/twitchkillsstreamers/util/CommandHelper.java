/*
 * Runs a function once for each whitelisted username whose player is online, passing along the
 * chat text and the username that triggered it.
 */
package solsavia.twitchkillsstreamers.util;

import net.minecraft.entity.player.EntityPlayer;

import solsavia.twitchkillsstreamers.command.twitch.function.Function;
import solsavia.twitchkillsstreamers.config.ConfigurationManager;

public class CommandHelper {
    public static void execute(Function function, String text, String username) {
        ConfigurationManager.INSTANCE.getWhitelist().forEach(user -> {
            EntityPlayer player = ServerHelper.getServerPlayer(user);
            // Offline whitelisted users are skipped.
            if (player != null) {
                function.execute(player, text, username);
            }
        });
    }
}
