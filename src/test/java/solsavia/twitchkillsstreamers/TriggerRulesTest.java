/*
 * Hands chat lines to TriggerHelper.parse as the Twitch listener would, ticks once, and checks
 * which command's functions ran. Each test adds TwitchCommands directly to ConfigurationManager's
 * live command list. Streamer is whitelisted, so the functions have a player to act on, and a line
 * that matches no command is shown as chat. The tests cover aliases, keywords with and without a
 * sender, first-match order and the cooldown.
 */
package solsavia.twitchkillsstreamers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static solsavia.twitchkillsstreamers.TestGame.shownSince;
import static solsavia.twitchkillsstreamers.TestGame.type;

import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solsavia.twitchkillsstreamers.command.twitch.TwitchCommand;
import solsavia.twitchkillsstreamers.command.twitch.function.FunctionRain;
import solsavia.twitchkillsstreamers.command.twitch.function.FunctionRename;
import solsavia.twitchkillsstreamers.command.twitch.function.FunctionThunder;
import solsavia.twitchkillsstreamers.command.twitch.trigger.TriggerCommand;
import solsavia.twitchkillsstreamers.command.twitch.trigger.TriggerKeyword;
import solsavia.twitchkillsstreamers.config.ConfigurationManager;
import solsavia.twitchkillsstreamers.util.TriggerHelper;
import standin.ExampleGame;
import standin.Renderer;

/** A chat line as the chat listener hands it on, through to what the server does with it. */
class TriggerRulesTest {
    @TempDir
    static Path config;
    ExampleGame game;
    /**
     * The manager's own list, so adding to it changes what parse matches.
     */
    List<TwitchCommand> commands = ConfigurationManager.INSTANCE.getCommands();

    @BeforeEach
    void start() throws Exception {
        game = TestGame.start(Side.CLIENT, config);
        type(game, "/ttv users add Streamer");
    }

    private List<String> chat(String username, String message) throws Exception {
        int from = Renderer.LINES.size();
        // parse takes the message first and the username second.
        TriggerHelper.parse(message, username);
        game.tick();
        return shownSince(from);
    }

    @Test
    void anAliasIsTheFirstWordAndTheRestIsTheText() throws Exception {
        commands.add(new TwitchCommand("name", new TriggerCommand("!name", "!title"), new FunctionRename()));
        // The alias must be the first word; the rest, "Sir Bob", is the text passed to the
        // function.
        assertEquals("* renamed 1 minecraft:diamond_sword to \"Sir Bob\"", chat("bob", "!title Sir Bob").get(0));
        // An alias alone passes empty text; the sword still carries the name given on the line
        // before.
        assertEquals("* renamed 1 minecraft:diamond_sword named \"Sir Bob\" to \"\"", chat("bob", "!name").get(0));
        // An alias that is not the first word, or that differs in case, matches nothing, so the
        // line is shown as chat.
        assertEquals(List.of("[chat] <bob> say !name x"), chat("bob", "say !name x"));
        assertEquals(List.of("[chat] <bob> !Name x"), chat("bob", "!Name x"));
    }

    @Test
    void aKeywordMatchesAnywhereAndPassesTheWholeMessage() throws Exception {
        // The storm keyword reacts only to alice; the please keyword has no sender and reacts to
        // anyone.
        commands.add(new TwitchCommand("storm", new TriggerKeyword("storm", "alice"), new FunctionThunder(true)));
        commands.add(new TwitchCommand("please", new TriggerKeyword("please"), new FunctionRename()));
        assertEquals(List.of("[chat] <bob> a storm"), chat("bob", "a storm"));
        assertEquals(List.of("* thunder starts"), chat("alice", "a storm"));
        // A keyword match passes the whole message, not just the words after the keyword.
        assertEquals("* renamed 1 minecraft:diamond_sword to \"pretty please\"", chat("bob", "pretty please").get(0));
    }

    @Test
    void theFirstMatchingCommandWins() throws Exception {
        commands.add(new TwitchCommand("rain", new TriggerCommand("!go"), new FunctionRain(true)));
        commands.add(new TwitchCommand("thunder", new TriggerCommand("!go"), new FunctionThunder(true)));
        // Both commands match "!go", but only the first in list order runs.
        assertEquals(List.of("* rain starts"), chat("bob", "!go"));
    }

    @Test
    void aSecondTriggerWithinTheCooldownDoesNothing() throws Exception {
        commands.add(new TwitchCommand("rain", new TriggerCommand("!go"), new FunctionRain(true)));
        // The first !go runs; the second comes one tick later and is ignored. After the extra
        // tick, three ticks have passed since the first, counting the tick inside each chat call,
        // and !go runs again.
        type(game, "/ttv cooldown 3");
        assertEquals(List.of("* rain starts"), chat("bob", "!go"));
        assertEquals(List.of(), chat("bob", "!go"));
        game.tick();
        assertEquals(List.of("* rain starts"), chat("bob", "!go"));
    }
}
