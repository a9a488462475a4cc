/*
 * Defines a chat-triggered action that turns thundering on or off for the player's world through
 * FunctionHelper.setThundering. Its Serializer stores the single flag as "thundering", next to the
 * fields the base Function serializer writes.
 */
package solsavia.twitchkillsstreamers.command.twitch.function;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.JsonUtils;

import solsavia.twitchkillsstreamers.util.FunctionHelper;

@JsonAdapter(FunctionThunder.Serializer.class)
public class FunctionThunder implements Function
{
	private boolean thundering;

	public FunctionThunder(boolean thundering)
	{
		this.thundering = thundering;
	}

	@Override
	public String getName()
	{
		return "thunder";
	}

	public boolean isThundering()
	{
		return thundering;
	}

	@Override
	public void execute(EntityPlayer player, String text, String username)
	{
		FunctionHelper.setThundering(player, thundering);
	}

	public static class Serializer extends Function.Serializer<FunctionThunder>
	{
		@Override
		public FunctionThunder deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException
		{
			JsonObject jsonObject = JsonUtils.func_151210_l(jsonElement, "function");
			// "thundering" is required and has no default; reading this function fails when the
			// key is absent or is not a boolean.
			boolean thundering = JsonUtils.func_151212_i(jsonObject, "thundering");
			return new FunctionThunder(thundering);
		}

		@Override
		public JsonElement serialize(FunctionThunder function, Type type, JsonSerializationContext context)
		{
			// The flag is added to the object returned by the base serializer, so the common
			// fields come first.
			JsonObject jsonObject = JsonUtils.func_151210_l(super.serialize(function, type, context), "function");
			jsonObject.addProperty("thundering", function.thundering);
			return jsonObject;
		}
	}
}
