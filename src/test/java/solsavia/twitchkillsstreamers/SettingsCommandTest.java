/*
 * Drives the /ttv command by typing lines into the game, then checks the chat replies, the cfg
 * file and ConfigurationManager's values. The tests cover a first start on the client and each
 * setting written to the cfg and read back in a restarted game. They also cover the users
 * whitelist, usage and error replies, and tab completion. A final test runs a dedicated server,
 * where the cfg has no client part and changes are sent to the whitelisted player's client as
 * packets.
 */
package solsavia.twitchkillsstreamers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static solsavia.twitchkillsstreamers.TestGame.type;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solsavia.twitchkillsstreamers.config.ConfigurationManager;
import solsavia.twitchkillsstreamers.proxy.ClientProxy;
import solsavia.twitchkillsstreamers.proxy.ServerProxy;
import standin.ExampleGame;

class SettingsCommandTest {
    /**
     * Shared by the class; cfg() reads the file that TestGame.start empties in this directory.
     */
    @TempDir
    static Path config;

    @Test
    void loadsOnTheClient() throws Exception {
        // A subdirectory without a cfg, started without TestGame.start, so the mod must create the
        // cfg and the command directory itself.
        Path fresh = config.resolve("fresh");
        ExampleGame game = new ExampleGame(Side.CLIENT, fresh.toFile());
        assertInstanceOf(TwitchKillsStreamers.class, TwitchKillsStreamers.instance);
        assertInstanceOf(ClientProxy.class, TwitchKillsStreamers.proxy);
        String cfg = Files.readString(fresh.resolve("twitchkillsstreamers.cfg"));
        assertTrue(cfg.contains("client {") && cfg.contains("general {"));
        assertTrue(Files.isDirectory(fresh.resolve("twitchkillsstreamers")));
        // Bare /ttv answers with the usage line that lists every subcommand.
        assertEquals(List.of("[chat] Usage: /ttv <channel|oauth|cooldown|chat|users|connect|disconnect|reload>"), type(game, "/ttv"));
    }

    @Test
    void settingsAreStoredInTheCfgAndReadBack() throws Exception {
        ExampleGame game = TestGame.start(Side.CLIENT, config);
        assertEquals(List.of("[chat] Twitch channel set to mychan"), type(game, "/ttv channel mychan"));
        assertEquals(List.of("[chat] OAuth token set to oauth:abc"), type(game, "/ttv oauth oauth:abc"));
        assertEquals(List.of("[chat] Cooldown set to 40 ticks"), type(game, "/ttv cooldown 40"));
        assertEquals(List.of("[chat] Twitch chat is now hidden"), type(game, "/ttv chat off"));
        String cfg = cfg();
        assertTrue(cfg.contains("S:Channel=mychan") && cfg.contains("S:OAuth=oauth:abc") && cfg.contains("I:Cooldown=40") && cfg.contains("B:\"Chat Enabled\"=false"), cfg);

        Path restarted = Files.createDirectories(config.resolve("restarted"));
        // The cfg is copied with only the channel changed, so a game started on the copy shows
        // that values come from the file and not from memory.
        Files.writeString(restarted.resolve("twitchkillsstreamers.cfg"), cfg.replace("mychan", "otherchan"));
        new ExampleGame(Side.CLIENT, restarted.toFile());
        assertEquals("otherchan", ConfigurationManager.INSTANCE.getChannel());
        assertEquals(40, ConfigurationManager.INSTANCE.getCooldown());
        assertFalse(ConfigurationManager.INSTANCE.isChatEnabled());
    }

    @Test
    void bareOAuthGivesTheClickableTokenLink() throws Exception {
        ExampleGame game = TestGame.start(Side.CLIENT, config);
        // Without a token the reply is a clickable link, and the stored token stays empty.
        assertEquals(List.of("[chat] Get your OAuth token here: _twitchapps.com/tmi_ <https://www.twitchapps.com/tmi/>"), type(game, "/ttv oauth"));
        assertEquals("", ConfigurationManager.INSTANCE.getOAuth());
    }

    @Test
    void chatTakesOnOffTrueAndFalse() throws Exception {
        ExampleGame game = TestGame.start(Side.CLIENT, config);
        type(game, "/ttv chat false");
        assertFalse(ConfigurationManager.INSTANCE.isChatEnabled());
        assertEquals(List.of("[chat] Twitch chat is now shown"), type(game, "/ttv chat true"));
        assertTrue(cfg().contains("B:\"Chat Enabled\"=true"));
        // "off" and "on" are accepted just as "false" and "true" are.
        type(game, "/ttv chat off", "/ttv chat on");
        assertTrue(ConfigurationManager.INSTANCE.isChatEnabled());
    }

    @Test
    void usersAreAddedRemovedAndListed() throws Exception {
        ExampleGame game = TestGame.start(Side.CLIENT, config);
        // Adding a name already listed is reported and does not add it twice; the list reply joins
        // two names with "and".
        assertEquals(List.of("[chat] Streamer will now be affected by Twitch commands", "[chat] Bob will now be affected by Twitch commands",
            "[chat] Bob is already affected by Twitch commands", "[chat] Affected players: Streamer and Bob"),
            type(game, "/ttv users add Streamer", "/ttv users add Bob", "/ttv users add Bob", "/ttv users list"));
        // The whitelist is a list property in the general section, one name per line, under its
        // own comment.
        assertTrue(cfg().contains("general {\n    # The users affected by commands\n    S:Whitelist <\n        Streamer\n        Bob\n     >"), cfg());
        assertEquals(List.of("[chat] Bob will no longer be affected by Twitch commands", "[chat] Bob is not affected by Twitch commands"),
            type(game, "/ttv users remove Bob", "/ttv users remove Bob"));
        assertEquals(List.of("Streamer"), ConfigurationManager.INSTANCE.getWhitelist());
    }

    @Test
    void wrongArgumentsGiveTheirUsageOrError() throws Exception {
        ExampleGame game = TestGame.start(Side.CLIENT, config);
        // Pairs of typed line and expected reply. Extra or missing arguments give that
        // subcommand's usage, and "On" is refused, so the chat values are case-sensitive.
        String[][] cases = {
            {"/ttv nothing", "Usage: /ttv <channel|oauth|cooldown|chat|users|connect|disconnect|reload>"},
            {"/ttv channel", "Usage: /ttv channel <name>"},
            {"/ttv channel a b", "Usage: /ttv channel <name>"},
            {"/ttv oauth a b", "Usage: /ttv oauth [token]"},
            {"/ttv cooldown", "Usage: /ttv cooldown <ticks>"},
            {"/ttv cooldown soon", "'soon' is not a valid number"},
            {"/ttv chat", "Usage: /ttv chat <on|off>"},
            {"/ttv chat On", "Usage: /ttv chat <on|off>"},
            {"/ttv users", "Usage: /ttv users <add|remove> <name> or /ttv users list"},
            {"/ttv users kick Bob", "Usage: /ttv users <add|remove> <name> or /ttv users list"},
            {"/ttv users show", "Usage: /ttv users <add|remove> <name> or /ttv users list"},
            {"/ttv connect now", "Usage: /ttv connect"},
            {"/ttv disconnect now", "Usage: /ttv disconnect"},
            {"/ttv reload now", "Usage: /ttv reload"}};
        for (String[] wrong : cases) {
            assertEquals(List.of("[chat] " + wrong[1]), type(game, wrong[0]), wrong[0]);
        }
        // None of the failed cooldown lines changed the default of 0.
        assertEquals(0, ConfigurationManager.INSTANCE.getCooldown());
    }

    @Test
    void tabCompletesTheArguments() throws Exception {
        ExampleGame game = TestGame.start(Side.CLIENT, config);
        type(game, "/ttv users add Bob");
        assertEquals(List.of("[completions] channel oauth cooldown chat users connect disconnect reload"), type(game, "/ttv \t"));
        // A partial word keeps only the subcommands it begins: "ch" gives channel and chat.
        assertEquals(List.of("[completions] channel chat"), type(game, "/ttv ch\t"));
        assertEquals(List.of("[completions] on off"), type(game, "/ttv chat \t"));
        assertEquals(List.of("[completions] remove add list"), type(game, "/ttv users \t"));
        // remove offers only whitelisted names, here Bob; add offers Streamer, who is in the game
        // but not yet whitelisted.
        assertEquals(List.of("[completions] Bob"), type(game, "/ttv users remove \t"));
        assertEquals(List.of("[completions] Streamer"), type(game, "/ttv users add \t"));
        // channel offers no completions.
        assertEquals(List.of("[completions] "), type(game, "/ttv channel \t"));
    }

    @Test
    void dedicatedServerKeepsOnlyTheWhitelist() throws Exception {
        ExampleGame game = TestGame.start(Side.SERVER, config);
        assertInstanceOf(ServerProxy.class, TwitchKillsStreamers.proxy);
        assertEquals(List.of("[chat] Streamer will now be affected by Twitch commands"), type(game, "/ttv users add Streamer"));
        // On the dedicated server, the channel change is forwarded to the whitelisted player's
        // client before the chat reply.
        assertEquals(List.of("* packet to Streamer's client: MessageUpdateConfiguration (11 bytes)", "[chat] Twitch channel set to foo"), type(game, "/ttv channel foo"));
        assertEquals(List.of("[action bar] Connecting to Twitch chat...", "* packet to Streamer's client: MessageTwitchConnection (9 bytes)"), type(game, "/ttv connect"));
        // The server's cfg has no client section but still stores the whitelist.
        assertFalse(cfg().contains("client"));
        assertTrue(cfg().contains("Streamer"));
    }

    private String cfg() throws Exception {
        return Files.readString(config.resolve("twitchkillsstreamers.cfg"));
    }
}
