/*
 * Calls FunctionHelper.dismount on the player. Simple builds it through the implicit no-argument
 * constructor, so JSON holds only its name.
 */
package solsavia.twitchkillsstreamers.command.twitch.function;

import com.google.gson.annotations.JsonAdapter;

import net.minecraft.entity.player.EntityPlayer;

import solsavia.twitchkillsstreamers.util.FunctionHelper;

@JsonAdapter(Function.Serializer.Simple.class)
public class FunctionDismount implements Function {
    @Override
    public String getName() {
        return "dismount";
    }

    @Override
    public void execute(EntityPlayer player, String text, String username) {
        FunctionHelper.dismount(player);
    }
}
