/*
 * Checks that Twitch command JSON files in the config's command directory are read into
 * TwitchCommand objects of the right function and trigger kinds, that files which fail to parse
 * are left out, and that saving and reloading give back the same JSON. The first test writes the
 * files and starts the game so ConfigurationManager loads them. It then inspects the parsed
 * functions by index, saves, compares the files as JSON trees, reloads and compares a plain Gson
 * serialization. The second test passes single strings straight to Gson to check the exceptions
 * and messages raised for bad entries.
 */
package solsavia.twitchkillsstreamers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solsavia.twitchkillsstreamers.command.twitch.TwitchCommand;
import solsavia.twitchkillsstreamers.command.twitch.function.FunctionBlock;
import solsavia.twitchkillsstreamers.command.twitch.function.FunctionEntity;
import solsavia.twitchkillsstreamers.command.twitch.function.FunctionPotionEffect;
import solsavia.twitchkillsstreamers.command.twitch.function.FunctionSign;
import solsavia.twitchkillsstreamers.command.twitch.function.FunctionSoundEvent;
import solsavia.twitchkillsstreamers.command.twitch.function.InvalidFunctionException;
import solsavia.twitchkillsstreamers.command.twitch.trigger.InvalidTriggerException;
import solsavia.twitchkillsstreamers.command.twitch.trigger.TriggerKeyword;
import solsavia.twitchkillsstreamers.config.ConfigurationManager;

class CommandFilesTest {
    /**
     * Uses every function name, with both placement forms (offset and distance) and with optional
     * fields both present and absent; the assertions address functions by their index here, for
     * example index 4 is the bare sign and index 6 the zombie without a nickname.
     */
    static final String EVERYTHING = """
        {"name": "everything", "trigger": {"name": "command", "aliases": ["!all", "!everything"]}, "functions": [
          {"name": "block", "block": {"name": "minecraft:wool", "metadata": 14}, "offset": {"x": 0, "y": 2, "z": 0}},
          {"name": "block", "block": {"name": "minecraft:stone"}, "distance": 3},
          {"name": "sign", "offset": {"x": 1, "y": 0, "z": -1}},
          {"name": "sign", "distance": 2},
          {"name": "sign"},
          {"name": "entity", "entity": {"name": "minecraft:creeper", "nickname": "Boom"}, "offset": {"x": 0, "y": 0, "z": 2}},
          {"name": "entity", "entity": {"name": "minecraft:zombie"}, "distance": 4},
          {"name": "potion", "potion": {"name": "minecraft:speed", "duration": 200, "amplifier": 2}},
          {"name": "potion", "potion": {"name": "minecraft:poison", "duration": 100}},
          {"name": "sound", "sound": {"name": "minecraft:entity.creeper.primed", "volume": 2, "pitch": 0.5}},
          {"name": "rain", "raining": true}, {"name": "thunder", "thundering": false},
          {"name": "lightning"}, {"name": "elder_guardian"}, {"name": "dismount"}, {"name": "drop"},
          {"name": "rename"}, {"name": "roulette"}, {"name": "book"}]}""";
    /**
     * A keyword trigger with a sender, which the save must write back unchanged.
     */
    static final String HELLO = """
        {"name": "hello", "trigger": {"name": "keyword", "keyword": "hello", "sender": "alice"}, "functions": [{"name": "book"}]}""";

    /**
     * A fresh directory for each test, handed to the game as its config directory.
     */
    @TempDir
    Path config;

    @Test
    void everyFormIsReadAndSavedBackUnchanged() throws Exception {
        Path commands = Files.createDirectories(config.resolve("twitchkillsstreamers"));
        Files.writeString(commands.resolve("everything.json"), EVERYTHING);
        Files.writeString(commands.resolve("hello.json"), HELLO);
        // This file is cut off mid-object, fly.json names an unknown trigger and walk.json an
        // unknown function; none of the three is loaded, so the count below is 2 (everything and
        // hello).
        Files.writeString(commands.resolve("broken.json"), "{\"name\": \"broken\", \"trigger\": ");
        Files.writeString(commands.resolve("fly.json"), "{\"name\": \"fly\", \"trigger\": {\"name\": \"vote\"}, \"functions\": [{\"name\": \"fly\"}]}");
        Files.writeString(commands.resolve("walk.json"), "{\"name\": \"walk\", \"trigger\": {\"name\": \"keyword\", \"keyword\": \"k\"}, \"functions\": [{\"name\": \"fly\"}]}");
        TestGame.start(Side.CLIENT, config);
        assertEquals(2, ConfigurationManager.INSTANCE.getCommands().size());

        TwitchCommand everything = command("everything");
        List<?> functions = everything.getFunctions();
        // An "offset" object is read as an Offset subclass and "distance" as a Facing subclass, so
        // each cast also checks which form was chosen.
        assertEquals(2, ((FunctionBlock.Offset) functions.get(0)).getY());
        assertEquals("minecraft:wool (metadata 14)", ((FunctionBlock) functions.get(0)).getBlockState().toString());
        assertEquals(3f, ((FunctionBlock.Facing) functions.get(1)).getDistance());
        assertEquals(-1, ((FunctionSign.Offset) functions.get(2)).getZ());
        // The sign with neither offset nor distance is read as an Offset whose components are
        // zero.
        assertEquals(0, ((FunctionSign.Offset) functions.get(4)).getX());
        assertEquals("Boom", ((FunctionEntity.Offset) functions.get(5)).getNickname());
        // A missing nickname is read as an empty string, not null.
        assertEquals("", ((FunctionEntity.Facing) functions.get(6)).getNickname());
        assertEquals(2, ((FunctionPotionEffect) functions.get(7)).getPotionEffect().func_76458_c());
        assertEquals(0.5f, ((FunctionSoundEvent) functions.get(9)).getPitch());
        assertEquals("alice", ((TriggerKeyword) command("hello").getTrigger()).getSender());

        // For the saved files to equal the originals, fields left at their defaults, such as the
        // bare sign's zero offset, must be omitted again. Tree equality ignores whitespace and key
        // order but not array order.
        ConfigurationManager.INSTANCE.save();
        assertEquals(parse(EVERYTHING), parse(Files.readString(commands.resolve("everything.json"))));
        assertEquals(parse(HELLO), parse(Files.readString(commands.resolve("hello.json"))));
        ConfigurationManager.INSTANCE.load();
        // After the reload, a plain Gson serializer must reproduce the input too, so the round
        // trip depends on TwitchCommand's own Gson handling and not only on how the manager writes
        // files.
        assertEquals(parse(EVERYTHING), new Gson().toJsonTree(command("everything")));
    }

    @Test
    void badCommandFilesAreRefused() {
        // Each of these throws inside fromJson, so read never reaches toJsonTree; unknown function
        // and unknown trigger names each have their own exception type.
        assertEquals("Unknown function fly", assertThrows(InvalidFunctionException.class, () -> read("""
            {"name": "x", "trigger": {"name": "command", "aliases": ["!x"]}, "functions": [{"name": "fly"}]}""")).getMessage());
        assertEquals("Unknown trigger vote", assertThrows(InvalidTriggerException.class, () -> read("""
            {"name": "x", "trigger": {"name": "vote"}, "functions": []}""")).getMessage());
        // A missing required field and a field of the wrong JSON type both surface as
        // JsonSyntaxException, with the messages checked here.
        assertEquals("Missing duration, expected to find a Int", assertThrows(JsonSyntaxException.class, () -> read("""
            {"name": "x", "trigger": {"name": "keyword", "keyword": "k"}, "functions": [{"name": "potion", "potion": {"name": "minecraft:speed"}}]}""")).getMessage());
        assertEquals("Expected raining to be a Boolean, was \"yes\"", assertThrows(JsonSyntaxException.class, () -> read("""
            {"name": "x", "trigger": {"name": "keyword", "keyword": "k"}, "functions": [{"name": "rain", "raining": "yes"}]}""")).getMessage());
    }

    private static TwitchCommand command(String name) {
        // Finds a loaded command by name; orElseThrow fails the test if that command was not
        // loaded.
        return ConfigurationManager.INSTANCE.getCommands().stream().filter(command -> command.getName().equals(name)).findFirst().orElseThrow();
    }

    private static JsonElement parse(String json) {
        return new JsonParser().parse(json);
    }

    private static JsonElement read(String json) {
        // Parses the text into a TwitchCommand and serializes it back, so a string that parses
        // also exercises the writing side.
        return new Gson().toJsonTree(new Gson().fromJson(json, TwitchCommand.class));
    }
}
