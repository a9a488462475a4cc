/*
 * Owns the single IRC bot connected to Twitch chat. connect builds a PircBotX configuration from
 * the channel and OAuth held by ConfigurationManager. It then runs the blocking startBot on a new
 * thread, so the caller returns at once. disconnect stops reconnecting, closes the bot and
 * interrupts that thread, so it needs a prior connect to have set both.
 */
package solsavia.twitchkillsstreamers.irc;

import java.io.IOException;

import org.pircbotx.Configuration;
import org.pircbotx.PircBotX;
import org.pircbotx.cap.EnableCapHandler;
import org.pircbotx.exception.IrcException;

import solsavia.twitchkillsstreamers.TwitchKillsStreamers;
import solsavia.twitchkillsstreamers.config.ConfigurationManager;

public enum TwitchConnectionManager {

    INSTANCE;

    private PircBotX bot;

    private Thread thread;

    public PircBotX getBot() {
        return this.bot;
    }

    public Thread getThread() {
        return this.thread;
    }

    /**
     * Returns false before the first connect, while no bot exists.
     */
    public boolean isConnected() {
        if(this.bot != null) {
            return this.bot.isConnected();
        } else {
            return false;
        }
    }

    public void connect() {
        // Channel and OAuth are read only here, so changing them later takes effect on the next
        // connect; a '#' is added, so the stored channel name has none.
        Configuration configuration = new Configuration.Builder()
            .setAutoReconnect(true)
            .setAutoNickChange(false)
            .setOnJoinWhoEnabled(false)
            .setCapEnabled(true)
            .addCapHandler(new EnableCapHandler("twitch.tv/membership"))
            .addCapHandler(new EnableCapHandler("twitch.tv/tags"))
            .setName("TwitchKillsStreamers")
            .addServer("irc.twitch.tv", 6667)
            .setServerPassword(ConfigurationManager.INSTANCE.getOAuth())
            .addAutoJoinChannel("#" + ConfigurationManager.INSTANCE.getChannel())
            .addListener(new ChatListener())
            .buildConfiguration();

        // Each call replaces the bot and thread; any earlier ones are not stopped here.
        this.bot = new PircBotX(configuration);
        this.thread = new Thread(() -> {
            try {
                this.bot.startBot();
            } catch (IOException | IrcException exception) {
                TwitchKillsStreamers.LOG.error(exception);
            }
        });
        this.thread.start();
    }

    public void disconnect() {
        // Reconnecting is stopped before close, so the auto-reconnect set in connect does not
        // reopen the connection.
        this.bot.stopBotReconnect();
        this.bot.close();
        this.thread.interrupt();
    }
}
