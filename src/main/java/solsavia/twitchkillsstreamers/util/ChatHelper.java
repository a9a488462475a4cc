/*
 * Builds translated chat components in a single colour and delivers them to a player as a regular
 * chat line or as a status line. Each String overload builds its component through getMessage and
 * passes it to the matching component overload.
 */
package solsavia.twitchkillsstreamers.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

public class ChatHelper {
    public static TextComponentTranslation getMessage(String key, TextFormatting color, Object... objects) {
        TextComponentTranslation message = new TextComponentTranslation(key, objects);
        message.func_150256_b().func_150238_a(color);
        return message;
    }

    public static void addMessage(EntityPlayer player, ITextComponent message) {
        player.func_145747_a(message);
    }

    public static void addMessage(EntityPlayer player, String key, TextFormatting color, Object... objects) {
        addMessage(player, getMessage(key, color, objects));
    }

    public static void addStatusMessage(EntityPlayer player, ITextComponent message) {
        // The true flag sends the text to the action bar above the hotbar instead of the chat log.
        player.func_146105_b(message, true);
    }

    public static void addStatusMessage(EntityPlayer player, String key, TextFormatting color, Object... objects) {
        addStatusMessage(player, getMessage(key, color, objects));
    }
}
