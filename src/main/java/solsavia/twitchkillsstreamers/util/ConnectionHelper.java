/*
 * Client-side actions behind connect, disconnect and reload: each looks up the local player, acts
 * on the connection manager or configuration manager, and reports the outcome with a translated
 * message. Successes and the already-connected or not-connected cases go to the action bar, while
 * a missing channel or OAuth setting is reported as a chat line.
 */
package solsavia.twitchkillsstreamers.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.TextFormatting;

import solsavia.twitchkillsstreamers.config.ConfigurationManager;
import solsavia.twitchkillsstreamers.irc.TwitchConnectionManager;

public class ConnectionHelper {
    public static void connect() {
        EntityPlayer player = ServerHelper.getClientPlayer();

        // The checks run in order: already connected, then empty channel, then empty OAuth token.
        // A connection is only attempted when all three pass.
        if (!TwitchConnectionManager.INSTANCE.isConnected()) {
            if (!ConfigurationManager.INSTANCE.getChannel().isEmpty()) {
                if (!ConfigurationManager.INSTANCE.getOAuth().isEmpty()) {
                    TwitchConnectionManager.INSTANCE.connect();
                    ChatHelper.addStatusMessage(player, "commands.ttv.connect.success", TextFormatting.WHITE);
                }
                else {
                    ChatHelper.addMessage(player, "commands.ttv.connect.failure.oauth", TextFormatting.WHITE);
                }
            }
            else {
                ChatHelper.addMessage(player, "commands.ttv.connect.failure.channel", TextFormatting.WHITE);
            }
        }
        else {
            ChatHelper.addStatusMessage(player, "commands.ttv.connect.failure", TextFormatting.WHITE);
        }
    }

    public static void disconnect() {
        EntityPlayer player = ServerHelper.getClientPlayer();

        if (TwitchConnectionManager.INSTANCE.isConnected()) {
            TwitchConnectionManager.INSTANCE.disconnect();
            ChatHelper.addStatusMessage(player, "commands.ttv.disconnect.success", TextFormatting.DARK_RED);
        }
        else {
            ChatHelper.addStatusMessage(player, "commands.ttv.disconnect.failure", TextFormatting.WHITE);
        }
    }

    public static void reload() {
        EntityPlayer player = ServerHelper.getClientPlayer();

        // Reloads unconditionally and reports success without checking the result.
        ConfigurationManager.INSTANCE.load();
        ChatHelper.addStatusMessage(player, "commands.ttv.reload.success", TextFormatting.WHITE);
    }
}
