/*
 * Sends each function kind to the server in a MessageTwitchCommand, ticks once, and checks the
 * lines the game showed for blocks set, entities spawned, packets sent and inventory changes.
 * Streamer, Friend and Absent are whitelisted. Friend (yaw 90) and Other are placed in the world
 * as extra players, while Absent never is. The expected lists hold lines for Streamer and Friend
 * only. Coordinates in the outputs put Streamer at 0, 64, 0 and Friend at 10, 64, 10.
 */
package solsavia.twitchkillsstreamers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static solsavia.twitchkillsstreamers.TestGame.shownSince;
import static solsavia.twitchkillsstreamers.TestGame.type;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import solsavia.twitchkillsstreamers.command.twitch.function.*;
import solsavia.twitchkillsstreamers.network.MessageTwitchCommand;
import standin.ExampleGame;
import standin.Renderer;

/** Functions sent to the server in a MessageTwitchCommand, as a trigger sends them, and run on the whitelisted players. */
class FunctionsTest {
    /**
     * Static, so every test in the class shares one directory, as TestGame.start asks; a new game
     * is still made per test.
     */
    @TempDir
    static Path config;
    ExampleGame game;
    EntityPlayerMP friend;

    @BeforeEach
    void start() throws Exception {
        // start empties the cfg first, so the cooldown and whitelist begin from their defaults in
        // every test.
        game = TestGame.start(Side.CLIENT, config);
        type(game, "/ttv users add Streamer", "/ttv users add Friend", "/ttv users add Absent");
        // Friend stands at 10.5, 64, 10.5 facing yaw 90. Other stands at 20.5, 64, 20.5 and is
        // never whitelisted, so no output line mentions it.
        friend = online("Friend", 10, 90);
        online("Other", 20, 0);
    }

    private EntityPlayerMP online(String name, int at, float yaw) {
        EntityPlayerMP player = new EntityPlayerMP(game.world, name);
        player.func_70107_b(at + 0.5D, 64, at + 0.5D);
        player.field_70177_z = yaw;
        game.server.func_184103_al().func_181057_v().add(player);
        return player;
    }

    /**
     * Sends the function with the given text and the sender name "viewer", which later shows as
     * the book's author. The single tick lets the server handle the message, and only lines shown
     * after the starting count are returned.
     */
    private List<String> run(Function function, String text) throws Exception {
        int from = Renderer.LINES.size();
        TwitchKillsStreamers.CHANNEL.sendToServer(new MessageTwitchCommand(List.of(function), text, "viewer"));
        game.tick();
        return shownSince(from);
    }

    @Test
    void blockGoesAtTheOffsetOrAlongTheLookIntoAirOnly() throws Exception {
        var stone = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("stone")).func_176223_P();
        // Offset (0, 2, 0) from Streamer at 0, 64, 0 gives 0, 66, 0, and from Friend gives 10, 66,
        // 10.
        assertEquals(List.of("* block minecraft:stone set at 0, 66, 0", "* block minecraft:stone set at 10, 66, 10"), run(new FunctionBlock.Offset(stone, 0, 2, 0), ""));
        // Distance 2 along each player's look: Streamer's block lands at 0, 64, 2, and Friend's,
        // at yaw 90, lands at 8, 64, 10, two blocks toward negative x.
        assertEquals(List.of("* block minecraft:stone set at 0, 64, 2", "* block minecraft:stone set at 8, 64, 10"), run(new FunctionBlock.Facing(stone, 2), ""));
        // Only Friend's line appears: 10, 63, 10 was free, while the spot under Streamer at 0, 63,
        // 0 is solid, so no block is set there.
        assertEquals(List.of("* block minecraft:stone set at 10, 63, 10"), run(new FunctionBlock.Offset(stone, 0, -1, 0), ""));
    }

    @Test
    void signCarriesTheTextTurnedToThePlayer() throws Exception {
        // The 68-character text is cut into 15-character lines: "Hello streamer," and the next
        // three lines fill the four lines of the sign, and the last 8 characters ("n lines!") are
        // dropped.
        String text = "Hello streamer, this message is long enough to fill four sign lines!";
        run(new FunctionSign.Offset(0, 0, 1), text);
        assertEquals(List.of("Hello streamer,", " this message i", "s long enough t", "o fill four sig"), signText(new BlockPos(0, 64, 1)));
        // The two signs carry different metadata; Streamer's sign is at 0, 64, 1 and Friend's at
        // 10, 64, 11, and the two players face different yaws.
        assertEquals("minecraft:standing_sign (metadata 8)", game.world.getBlockState(new BlockPos(0, 64, 1)).toString());
        assertEquals("minecraft:standing_sign (metadata 12)", game.world.getBlockState(new BlockPos(10, 64, 11)).toString());
        // A second sign at the same spot replaces the text, so the long message's first line is
        // gone.
        run(new FunctionSign.Offset(0, 0, 1), "short");
        assertEquals("short", signText(new BlockPos(0, 64, 1)).get(0));
        // A sign aimed into the stone under Streamer is not placed, so no shown line names 0, 63,
        // 0.
        assertEquals(List.of(), run(new FunctionSign.Offset(0, -1, 0), "on stone").stream().filter(line -> line.contains("0, 63, 0")).toList());
        run(new FunctionSign.Facing(3), "ahead");
        assertEquals("ahead", signText(new BlockPos(0, 64, 3)).get(0));
    }

    /**
     * Reads the sign's four lines as plain text from its tile entity at that position.
     */
    private List<String> signText(BlockPos position) {
        return Arrays.stream(((TileEntitySign) game.world.func_175625_s(position)).field_145915_a).map(ITextComponent::getUnformattedText).toList();
    }

    @Test
    void entitySpawnsWithOrWithoutNickname() throws Exception {
        // Entities spawn at block centres: offset (0, 0, 2) from Streamer gives 0.5, 64.0, 2.5;
        // the quoted name appears only when a nickname is given.
        assertEquals("* minecraft:creeper named \"bob\" spawned at 0.5, 64.0, 2.5", run(new FunctionEntity.Offset(ForgeRegistries.ENTITIES.getValue(new ResourceLocation("creeper")), "bob", 0, 0, 2), "").get(0));
        assertEquals("* minecraft:zombie spawned at 0.5, 64.0, 3.5", run(new FunctionEntity.Facing(ForgeRegistries.ENTITIES.getValue(new ResourceLocation("zombie")), 3), "").get(0));
    }

    @Test
    void lightningStrikesOnlyUnderOpenSky() throws Exception {
        // Copies the solid block from under Streamer to 10, 70, 10 above Friend, which roofs
        // Friend in, so the one expected strike is Streamer's.
        game.world.func_175656_a(new BlockPos(10, 70, 10), game.world.getBlockState(new BlockPos(0, 63, 0)));
        assertEquals(List.of("* minecraft:lightning_bolt spawned at 0.5, 64.0, 0.5"), run(new FunctionLightning(), ""));
    }

    @Test
    void potionIsNotStackedOnAnActiveOne() throws Exception {
        FunctionPotionEffect speed = new FunctionPotionEffect(new PotionEffect(ForgeRegistries.POTIONS.getValue(new ResourceLocation("speed")), 200, 1));
        // The first run gives the effect to both players; the second runs while it is still active
        // and shows nothing, so no effect is stacked.
        assertEquals(List.of("* Streamer gets the effect minecraft:speed (amplifier 1) for 200 ticks", "* Friend gets the effect minecraft:speed (amplifier 1) for 200 ticks"), run(speed, ""));
        assertEquals(List.of(), run(speed, ""));
    }

    @Test
    void soundPlaysWithItsVolumeAndPitch() throws Exception {
        // The sound plays at Streamer's block with the volume and pitch passed to the constructor.
        assertEquals("* sound minecraft:entity.creeper.primed plays at 0, 64, 0 (volume 2.0, pitch 0.5)",
            run(new FunctionSoundEvent(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.creeper.primed")), 2, 0.5f), "").get(0));
    }

    @Test
    void elderGuardianEffectIsSentToEachPlayer() throws Exception {
        // Sent as a packet to each of the two players, not placed in the world.
        assertEquals(List.of("* packet to Streamer: SPacketChangeGameState(state 10, value 0.0)", "* packet to Friend: SPacketChangeGameState(state 10, value 0.0)"),
            run(new FunctionElderGuardianAnimation(), ""));
    }

    @Test
    void rainAndThunderTurnOnAndOff() throws Exception {
        run(new FunctionRain(true), "");
        run(new FunctionThunder(true), "");
        assertTrue(game.world.func_72912_H().isRaining() && game.world.func_72912_H().isThundering());
        // Rain and thunder are separate functions, each turned off on its own here.
        run(new FunctionRain(false), "");
        run(new FunctionThunder(false), "");
        assertFalse(game.world.func_72912_H().isRaining() || game.world.func_72912_H().isThundering());
    }

    @Test
    void dismountLeavesTheMount() throws Exception {
        // The line names the mount, a pig, and afterwards the game player is no longer riding.
        assertEquals(List.of("* Streamer dismounts minecraft:pig"), run(new FunctionDismount(), ""));
        assertFalse(game.player.func_184218_aH());
    }

    @Test
    void dropThrowsTheMainHandThenTheOffHand() throws Exception {
        // The first drop throws the main-hand sword: the item spawns at Streamer's x and z raised
        // to 65.32, and the stack is removed from the inventory.
        assertEquals(List.of("* minecraft:item (1 minecraft:diamond_sword) spawned at 0.5, 65.32, 0.5", "* 1 minecraft:diamond_sword removed from Streamer's inventory"),
            run(new FunctionDrop(), ""));
        // With the main hand now empty, the second drop throws the 16 apples from the off hand.
        assertEquals("* minecraft:item (16 minecraft:apple) spawned at 0.5, 65.32, 0.5", run(new FunctionDrop(), "").get(0));
        assertTrue(game.player.func_184592_cb().func_190926_b());
        // Once both hands are empty, a drop shows nothing.
        assertEquals(List.of(), run(new FunctionDrop(), ""));
    }

    @Test
    void renameNamesTheHeldItem() throws Exception {
        // The message text becomes the held item's name, and the player is told on the action bar.
        assertEquals(List.of("* renamed 1 minecraft:diamond_sword to \"Excalibur\"", "[action bar] Your held item was renamed by Twitch chat"), run(new FunctionRename(), "Excalibur"));
    }

    @Test
    void rouletteSwapsAStackForSomeOfARandomItem() throws Exception {
        // Seeding the world's random makes the 20 spins the same on every run.
        game.world.field_73012_v.setSeed(1);
        for (int spin = 0; spin < 20; spin++) {
            List<String> shown = run(new FunctionRoulette(), "");
            assertTrue(shown.get(0).endsWith("removed from Streamer's inventory") && shown.get(1).endsWith("added to Streamer's inventory"), shown.toString());
            // Each spin removes one stack and adds one, so three non-empty stacks remain after
            // every spin.
            assertEquals(3, nonEmptyStacks(), shown.toString());
        }
    }

    private long nonEmptyStacks() {
        var inventory = game.player.field_71071_by;
        // Counts over every slot of the inventory, not only the hotbar.
        return java.util.stream.IntStream.range(0, inventory.func_70302_i_()).mapToObj(inventory::func_70301_a).filter(stack -> !stack.func_190926_b()).count();
    }

    @Test
    void bookHoldsTheTextIn256CharacterPages() throws Exception {
        // 600 characters make three pages of 256, 256 and 88; the author is the "viewer" sender
        // from run, and the title names the player.
        String text = "a".repeat(256) + "b".repeat(256) + "c".repeat(88);
        String book = run(new FunctionWrittenBook(), text).get(0);
        assertEquals("* 1 minecraft:written_book {author:\"viewer\",title:\"Message to Streamer\",pages:[\"\\\"" + "a".repeat(256) + "\\\"\",\"\\\""
            + "b".repeat(256) + "\\\"\",\"\\\"" + "c".repeat(88) + "\\\"\"]} added to Streamer's inventory", book);
    }
}
