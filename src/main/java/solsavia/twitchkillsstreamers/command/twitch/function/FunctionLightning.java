package solsavia.twitchkillsstreamers.command.twitch.function;

import com.google.gson.annotations.JsonAdapter;

import net.minecraft.entity.player.EntityPlayer;

import solsavia.twitchkillsstreamers.util.FunctionHelper;

/**
 * Has no settings and is built by Simple through the implicit no-argument constructor. "lightning"
 * must match getClassForName.
 */
@JsonAdapter(Function.Serializer.Simple.class)
public class FunctionLightning implements Function {
    @Override
    public String getName() {
        return "lightning";
    }

    @Override
    public void execute(EntityPlayer player, String text, String username) {
        FunctionHelper.addLightning(player);
    }
}
