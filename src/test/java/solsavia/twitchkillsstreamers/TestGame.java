package solsavia.twitchkillsstreamers;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraftforge.fml.relauncher.Side;

import standin.ExampleGame;
import standin.Renderer;

/** Starts the example game on a test's own config directory, types lines into it and reads its screen. */
public class TestGame {
    /**
     * An empty cfg file is written first, so the settings start from their defaults. A test class keeps to one config
     * directory: the mod keeps the last one in memory, and writes its settings there when it is missing.
     */
    public static ExampleGame start(Side side, Path config) throws Exception {
        Files.createDirectories(config);
        Files.write(config.resolve("twitchkillsstreamers.cfg"), new byte[0]);
        return new ExampleGame(side, config.toFile());
    }

    /** Types the lines, runs one tick and returns what the screen showed meanwhile. */
    public static List<String> type(ExampleGame game, String... lines) throws Exception {
        int from = Renderer.LINES.size();
        for (String line : lines) {
            game.type(line);
        }
        game.tick();
        return shownSince(from);
    }

    public static List<String> shownSince(int from) {
        synchronized (Renderer.LINES) {
            return new ArrayList<>(Renderer.LINES.subList(from, Renderer.LINES.size()));
        }
    }

    /** Runs the game until the condition holds, ten seconds at most. */
    public static void await(ExampleGame game, BooleanSupplier condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < deadline, "timed out");
            game.tick();
            Thread.sleep(10);
        }
    }

    public static void awaitLine(ExampleGame game, int from, String line) throws Exception {
        await(game, () -> shownSince(from).contains(line));
    }
}
