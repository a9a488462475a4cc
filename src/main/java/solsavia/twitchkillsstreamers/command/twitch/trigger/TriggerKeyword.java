/*
 * Defines a trigger that fires when the message text contains a keyword, optionally limited to one
 * sender. An empty sender means anyone may fire it. The Serializer writes "sender" only when it is
 * set, and treats a missing one as empty, so the value survives a round trip.
 */
package solsavia.twitchkillsstreamers.command.twitch.trigger;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

import net.minecraft.util.JsonUtils;

@JsonAdapter(TriggerKeyword.Serializer.class)
public class TriggerKeyword implements Trigger
{
	private String keyword;
	private String sender;

	public TriggerKeyword(String keyword, String sender)
	{
		this.keyword = keyword;
		this.sender = sender;
	}

	/**
	 * The empty sender set here turns off the username check in matches.
	 */
	public TriggerKeyword(String keyword)
	{
		this(keyword, "");
	}

	@Override
	public String getName()
	{
		return "keyword";
	}

	public String getKeyword()
	{
		return keyword;
	}

	public String getSender()
	{
		return sender;
	}

	@Override
	public boolean matches(String text, String username)
	{
		// The keyword check is a case-sensitive substring test. For example, keyword "tnt" matches
		// "drop tnt now" but not "TNT".
		if (text.contains(keyword))
		{
			// With sender "bob", a matching text from "alice" returns false and one from "bob"
			// returns true. The username comparison is exact and case-sensitive.
			if (!sender.isEmpty())
				return username.equals(sender);

			return true;
		}

		return false;
	}

	public static class Serializer extends Trigger.Serializer<TriggerKeyword>
	{
		@Override
		public TriggerKeyword deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException
		{
			JsonObject jsonObject = JsonUtils.func_151210_l(jsonElement, "trigger");
			// "keyword" is required; "sender" is optional and must be a string when present.
			String keyword = JsonUtils.func_151200_h(jsonObject, "keyword");

			if (jsonObject.has("sender"))
			{
				String sender = JsonUtils.func_151200_h(jsonObject, "sender");
				return new TriggerKeyword(keyword, sender);
			}

			return new TriggerKeyword(keyword);
		}

		@Override
		public JsonElement serialize(TriggerKeyword trigger, Type type, JsonSerializationContext context)
		{
			JsonObject jsonObject = JsonUtils.func_151210_l(super.serialize(trigger, type, context), "trigger");
			String sender = trigger.sender;
			jsonObject.addProperty("keyword", trigger.keyword);

			// An empty sender is left out; deserialize then uses the one-argument constructor,
			// which restores it as empty.
			if (!sender.isEmpty())
				jsonObject.addProperty("sender", sender);

			return jsonObject;
		}
	}
}
