// Stand-in for Minecraft 1.12.2 (not the game's code): English text by translation key, read from
// assets/<domain>/lang/en_us.lang ("key=value"); a missing key shows as the key itself.
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.IllegalFormatException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class I18n {
    private static final Map<String, String> TEXTS = new ConcurrentHashMap<>();

    static {
        TEXTS.put("commands.generic.notFound", "Unknown command. Try /help for a list of commands");
        TEXTS.put("commands.generic.permission", "You do not have permission to use this command");
        TEXTS.put("commands.generic.usage", "Usage: %s");
        TEXTS.put("commands.generic.num.invalid", "'%s' is not a valid number");
        TEXTS.put("commands.generic.player.unspecified", "You must specify which player you wish to perform this action on.");
    }

    public static void loadLanguage(String domain) throws IOException {
        try (InputStream stream = I18n.class.getResourceAsStream("/assets/" + domain + "/lang/en_us.lang")) {
            if (stream == null) {
                return;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                int equals = line.indexOf('=');
                if (!line.startsWith("#") && equals > 0) {
                    TEXTS.put(line.substring(0, equals), line.substring(equals + 1));
                }
            }
        }
    }

    public static String translateToLocalFormatted(String key, Object... args) {
        String text = TEXTS.getOrDefault(key, key);
        try {
            return String.format(text, args);
        } catch (IllegalFormatException exception) {
            // A format error returns the raw text here; the game's language map returns it after
            // "Format error: " and rewrites %d and %f in loaded text to %s.
            return text;
        }
    }
}
