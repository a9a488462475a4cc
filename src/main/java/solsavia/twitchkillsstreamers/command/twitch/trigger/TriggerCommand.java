/*
 * Defines a trigger that fires when the message text equals one of a list of aliases. Its
 * Serializer maps the aliases to and from a JSON "aliases" array of strings, next to the "name"
 * field written by the base serializer.
 */
package solsavia.twitchkillsstreamers.command.twitch.trigger;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.JsonUtils;

/**
 * Fires when the first word of the message equals one of the aliases.
 */
@JsonAdapter(TriggerCommand.Serializer.class)
public class TriggerCommand implements Trigger
{
	private List<String> aliases;

	public TriggerCommand(List<String> aliases)
	{
		this.aliases = aliases;
	}

	public TriggerCommand(String... aliases)
	{
		// The varargs form copies the aliases into a new mutable ArrayList.
		this(Lists.newArrayList(aliases));
	}

	@Override
	public String getName()
	{
		return "command";
	}

	/**
	 * Returns the stored list itself, so changes made through it alter what matches.
	 */
	public List<String> getAliases()
	{
		return aliases;
	}

	@Override
	public boolean matches(String text, String username)
	{
		// The whole text must equal an alias exactly, including case; the username is ignored. For
		// example, with alias "!boom", the text "!boom" fires but "!boom now" and "!BOOM" do not.
		return aliases.contains(text);
	}

	public static class Serializer extends Trigger.Serializer<TriggerCommand>
	{
		@Override
		public TriggerCommand deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException
		{
			JsonObject jsonObject = JsonUtils.func_151210_l(jsonElement, "trigger");
			// "aliases" is required. Every element must be a string or parsing fails. An empty
			// array produces a trigger that never matches.
			JsonArray jsonArray = JsonUtils.func_151214_t(jsonObject, "aliases");
			List<String> aliases = new ArrayList<>();
			jsonArray.forEach(alias -> aliases.add(JsonUtils.func_151206_a(alias, "alias")));
			return new TriggerCommand(aliases);
		}

		@Override
		public JsonElement serialize(TriggerCommand trigger, Type type, JsonSerializationContext context)
		{
			JsonObject jsonObject = JsonUtils.func_151210_l(super.serialize(trigger, type, context), "trigger");
			JsonArray jsonArray = new JsonArray();
			// Aliases are written in list order, and duplicates are kept.
			trigger.aliases.forEach(jsonArray::add);
			jsonObject.add("aliases", jsonArray);
			return jsonObject;
		}
	}
}
