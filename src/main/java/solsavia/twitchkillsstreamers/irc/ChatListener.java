/*
 * Handles PircBotX events for the Twitch chat connection. Connect, final failure and disconnect
 * become coloured status messages for the client player; each channel message is passed with its
 * sender's nick to TriggerHelper.parse, and server pings are answered.
 */
package solsavia.twitchkillsstreamers.irc;

import net.minecraft.util.text.TextFormatting;

import org.pircbotx.hooks.ListenerAdapter;
import org.pircbotx.hooks.events.ConnectAttemptFailedEvent;
import org.pircbotx.hooks.events.ConnectEvent;
import org.pircbotx.hooks.events.DisconnectEvent;
import org.pircbotx.hooks.events.MessageEvent;
import org.pircbotx.hooks.events.PingEvent;

import solsavia.twitchkillsstreamers.util.ChatHelper;
import solsavia.twitchkillsstreamers.util.ServerHelper;
import solsavia.twitchkillsstreamers.util.TriggerHelper;

public class ChatListener extends ListenerAdapter {

    @Override
    public void onConnect(ConnectEvent event) {
        ChatHelper.addStatusMessage(ServerHelper.getClientPlayer(), "tks.connect.success", TextFormatting.DARK_GREEN);
    }

    @Override
    public void onConnectAttemptFailed(ConnectAttemptFailedEvent event) {
        int remainingAttempts = event.getRemainingAttempts();

        // The failure message appears only after the last attempt fails, so earlier failed
        // attempts stay silent.
        if(remainingAttempts == 0) {
            ChatHelper.addStatusMessage(ServerHelper.getClientPlayer(), "tks.connect.failure", TextFormatting.DARK_RED);
        }
    }

    @Override
    public void onDisconnect(DisconnectEvent event) {
        ChatHelper.addStatusMessage(ServerHelper.getClientPlayer(), "tks.disconnect.success", TextFormatting.DARK_RED);
    }

    @Override
    public void onMessage(MessageEvent event) {
        String message = event.getMessage();
        String username = event.getUser().getNick();

        TriggerHelper.parse(message, username);
    }

    @Override
    public void onPing(PingEvent event) {
        // Echoes the ping value back as PONG; rawLineNow sends at once rather than through the
        // output queue.
        TwitchConnectionManager.INSTANCE.getBot().sendRaw().rawLineNow(String.format("PONG %s", event.getPingValue()));
    }
}
