/*
 * Defines a chat-triggered action that hands the player a written book built from the triggering
 * message text and the sender's username. It has no settings, so the generic Simple serializer
 * handles its JSON.
 */
package solsavia.twitchkillsstreamers.command.twitch.function;

import com.google.gson.annotations.JsonAdapter;

import net.minecraft.entity.player.EntityPlayer;

import solsavia.twitchkillsstreamers.util.FunctionHelper;

@JsonAdapter(Function.Serializer.Simple.class)
public class FunctionWrittenBook implements Function
{
	@Override
	public String getName()
	{
		return "book";
	}

	@Override
	public void execute(EntityPlayer player, String text, String username)
	{
		FunctionHelper.addWrittenBook(player, text, username);
	}
}
