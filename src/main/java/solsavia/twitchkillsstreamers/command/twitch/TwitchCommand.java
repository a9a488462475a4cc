/*
 * A named chat command that pairs one Trigger with an ordered list of Function objects and maps to
 * and from a JSON object through a Gson adapter. Deserializing reads the "name", "trigger" and
 * "functions" members, delegating the nested trigger and each function back to the Gson context,
 * and serializing writes the same three keys.
 */
package solsavia.twitchkillsstreamers.command.twitch;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.JsonUtils;

import solsavia.twitchkillsstreamers.command.twitch.function.Function;
import solsavia.twitchkillsstreamers.command.twitch.trigger.Trigger;

/**
 * The annotation makes Gson use the nested Serializer for this type wherever it occurs, including
 * inside lists.
 */
@JsonAdapter(TwitchCommand.Serializer.class)
public class TwitchCommand
{

	private String name;
	private Trigger trigger;
	private List<Function> functions;

	public TwitchCommand(String name, Trigger trigger, List<Function> functions)
	{
		this.name = name;
		this.trigger = trigger;
		this.functions = functions;
	}

	public TwitchCommand(String name, Trigger trigger, Function... functions)
	{
		// The varargs array is copied into a new ArrayList, so the command does not share the
		// caller's array.
		this(name, trigger, Lists.newArrayList(functions));
	}

	public String getName()
	{
		return name;
	}

	public Trigger getTrigger()
	{
		return trigger;
	}

	public List<Function> getFunctions()
	{
		// The stored list itself is returned, so callers that modify it change this command.
		return functions;
	}

	public static class Serializer implements JsonDeserializer<TwitchCommand>, JsonSerializer<TwitchCommand>
	{

		@Override
		public TwitchCommand deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException
		{
			// The element, the functions array and the name are fetched through JsonUtils helpers,
			// with "command" passed as the label for the element.
			JsonObject jsonObject = JsonUtils.func_151210_l(jsonElement, "command");
			JsonArray jsonArray = JsonUtils.func_151214_t(jsonObject, "functions");
			String name = JsonUtils.func_151200_h(jsonObject, "name");
			// Trigger and Function are resolved through the context, so their own registered
			// adapters decide which concrete type is built.
			Trigger trigger = context.deserialize(jsonObject.get("trigger"), Trigger.class);
			List<Function> functions = new ArrayList<>();
			// Functions keep their array order, so the command's list follows the order written in
			// the JSON.
			jsonArray.forEach(function -> functions.add(context.deserialize(function, Function.class)));
			return new TwitchCommand(name, trigger, functions);
		}

		@Override
		public JsonElement serialize(TwitchCommand twitchCommand, Type type, JsonSerializationContext context)
		{
			JsonObject jsonObject = new JsonObject();
			JsonArray jsonArray = new JsonArray();
			jsonObject.addProperty("name", twitchCommand.name);
			jsonObject.add("trigger", context.serialize(twitchCommand.trigger));
			// The keys are written in the same form the deserializer reads, so a command can be
			// saved and read back.
			twitchCommand.functions.forEach(function -> jsonArray.add(context.serialize(function)));
			jsonObject.add("functions", jsonArray);
			return jsonObject;
		}

	}

}
