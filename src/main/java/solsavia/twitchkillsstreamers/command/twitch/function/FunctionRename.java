package solsavia.twitchkillsstreamers.command.twitch.function;

import com.google.gson.annotations.JsonAdapter;

import net.minecraft.entity.player.EntityPlayer;

import solsavia.twitchkillsstreamers.util.FunctionHelper;

/**
 * Uses only the text and ignores username. Built by Simple through the implicit no-argument
 * constructor.
 */
@JsonAdapter(Function.Serializer.Simple.class)
public class FunctionRename implements Function {
    @Override
    public String getName() {
        return "rename";
    }

    @Override
    public void execute(EntityPlayer player, String text, String username) {
        FunctionHelper.rename(player, text);
    }
}
