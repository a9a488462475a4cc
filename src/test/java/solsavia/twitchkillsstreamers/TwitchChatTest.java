/*
 * Tests the real connection path against a TwitchChat server on local port 6667. The game connects
 * to it, viewers' messages are written into it, and the game is ticked until an expected line
 * appears. Before the game starts, two command files are written so they are loaded at start: a
 * !rain alias, and a storm keyword limited to alice. Each test gets its own chat server and game.
 * Teardown disconnects, if still connected, before closing the server.
 */
package solsavia.twitchkillsstreamers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static solsavia.twitchkillsstreamers.TestGame.awaitLine;
import static solsavia.twitchkillsstreamers.TestGame.shownSince;
import static solsavia.twitchkillsstreamers.TestGame.type;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solsavia.twitchkillsstreamers.config.ConfigurationManager;
import solsavia.twitchkillsstreamers.irc.TwitchConnectionManager;
import standin.ExampleGame;
import standin.Renderer;
import standin.TwitchChat;

/** Through the chat stand-in on this machine: the test JVM sends irc.twitch.tv there (stubs/hosts). */
class TwitchChatTest {
    @TempDir
    static Path config;
    TwitchChat chat;
    ExampleGame game;

    @BeforeEach
    void start() throws Exception {
        Path commands = Files.createDirectories(config.resolve("twitchkillsstreamers"));
        Files.writeString(commands.resolve("rain.json"), """
            {"name": "rain", "trigger": {"name": "command", "aliases": ["!rain"]}, "functions": [{"name": "rain", "raining": true}]}""");
        Files.writeString(commands.resolve("storm.json"), """
            {"name": "storm", "trigger": {"name": "keyword", "keyword": "storm", "sender": "alice"}, "functions": [{"name": "thunder", "thundering": true}]}""");
        // The chat server is listening before the game starts.
        chat = new TwitchChat(6667);
        game = TestGame.start(Side.CLIENT, config);
    }

    @AfterEach
    void stop() throws Exception {
        // Guarded because disconnecting while not connected only reports "Not connected".
        if (TwitchConnectionManager.INSTANCE.isConnected()) {
            TwitchConnectionManager.INSTANCE.disconnect();
        }
        chat.close();
    }

    private void connect() throws Exception {
        type(game, "/ttv channel mychan", "/ttv oauth oauth:abc");
        int from = Renderer.LINES.size();
        // The connection finishes in the background, so the Connected line is awaited instead of
        // being expected in this tick's output.
        assertEquals(List.of("[action bar] Connecting to Twitch chat...", "[action bar] Connecting to Twitch chat..."), type(game, "/ttv connect"));
        awaitLine(game, from, "[action bar] Connected to Twitch chat");
        // Being connected and having joined #mychan are awaited separately, so messages are only
        // sent once the channel is joined.
        TestGame.await(game, () -> TwitchConnectionManager.INSTANCE.getBot().getUserChannelDao().containsChannel("#mychan"));
    }

    /** The viewer writes in the channel; returns what the game showed until the expected line. */
    private List<String> say(String viewer, String message, String expected) throws Exception {
        // Waiting ticks the game until the expected line shows, and every line shown meanwhile is
        // returned, not only the expected one.
        int from = Renderer.LINES.size();
        chat.say(viewer, message);
        awaitLine(game, from, expected);
        return shownSince(from);
    }

    @Test
    void connectsWithTheTokenAndDisconnects() throws Exception {
        connect();
        // The OAuth token is given to the chat server as the server password.
        assertEquals("oauth:abc", TwitchConnectionManager.INSTANCE.getBot().getConfiguration().getServerPassword());
        assertEquals(List.of("[action bar] Connecting to Twitch chat...", "[action bar] Already connected to Twitch chat"), type(game, "/ttv connect"));
        int from = Renderer.LINES.size();
        type(game, "/ttv disconnect");
        awaitLine(game, from, "[action bar] Disconnected from Twitch chat");
        assertFalse(TwitchConnectionManager.INSTANCE.isConnected());
        assertTrue(type(game, "/ttv disconnect").contains("[action bar] Not connected to Twitch chat"));
    }

    @Test
    void connectNeedsChannelTokenAndAReachableServer() throws Exception {
        // Connect checks the channel first, then the token; only with both set does it try the
        // server.
        assertTrue(type(game, "/ttv connect").contains("[chat] Set a channel first with /ttv channel <name>"));
        type(game, "/ttv channel mychan");
        assertTrue(type(game, "/ttv connect").contains("[chat] Set an OAuth token first with /ttv oauth <token>"));
        // With the server closed, the connection attempt fails and reports so.
        chat.close();
        int from = Renderer.LINES.size();
        type(game, "/ttv oauth oauth:abc", "/ttv connect");
        awaitLine(game, from, "[action bar] Could not connect to Twitch chat");
    }

    @Test
    void chatIsShownWhileOn() throws Exception {
        connect();
        say("bob", "hi there", "[chat] <bob> hi there");
        type(game, "/ttv chat off", "/ttv users add Streamer");
        int from = Renderer.LINES.size();
        // Nothing is awaited for "hidden"; the check relies on it being handled before "!rain",
        // whose result is awaited.
        chat.say("bob", "hidden");
        say("bob", "!rain", "* rain starts");
        assertFalse(shownSince(from).contains("[chat] <bob> hidden"));
    }

    @Test
    void triggersRunTheirFunctionsOnTheServer() throws Exception {
        type(game, "/ttv users add Streamer");
        connect();
        // A triggered message runs its function and is not also shown as chat.
        assertEquals(List.of("* rain starts"), say("bob", "!rain now", "* rain starts"));
        assertTrue(game.world.func_72912_H().isRaining());
        // The storm keyword is limited to alice, so bob's line is plain chat.
        say("bob", "storm", "[chat] <bob> storm");
        assertEquals(List.of("* thunder starts"), say("alice", "a storm comes", "* thunder starts"));
    }

    @Test
    void reloadReadsEditedCommandFiles() throws Exception {
        // The file is edited after the game has loaded it; reload reads it again, and the count
        // stays 2.
        Files.writeString(config.resolve("twitchkillsstreamers/rain.json"), """
            {"name": "rain", "trigger": {"name": "command", "aliases": ["!downpour"]}, "functions": [{"name": "rain", "raining": true}]}""");
        assertEquals(List.of("[action bar] Configuration and Twitch commands reloaded"), type(game, "/ttv reload"));
        assertEquals(2, ConfigurationManager.INSTANCE.getCommands().size());
        type(game, "/ttv users add Streamer");
        connect();
        // The old alias no longer triggers anything and is shown as chat.
        say("bob", "!rain", "[chat] <bob> !rain");
        say("bob", "!downpour", "* rain starts");
    }
}
