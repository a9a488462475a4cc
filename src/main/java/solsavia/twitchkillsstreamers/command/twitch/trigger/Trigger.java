/*
 * Defines the contract for rules that decide whether a chat message, given its text and sender,
 * should fire. The JSON form is polymorphic: every trigger object has a "name" field.
 * getClassForName maps that name to a concrete class, and the Serializer either delegates to that
 * class's own adapter or, in Simple, creates it by reflection.
 */
package solsavia.twitchkillsstreamers.command.twitch.trigger;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

import net.minecraft.util.JsonUtils;

import solsavia.twitchkillsstreamers.TwitchKillsStreamers;

@JsonAdapter(Trigger.Serializer.class)
public interface Trigger
{
	String getName();

	boolean matches(String text, String username);

	/**
	 * Only "command" and "keyword" are recognised, and the match is case-sensitive. Any other
	 * name, including an empty one, throws InvalidTriggerException.
	 */
	static Class<? extends Trigger> getClassForName(String name)
	{
		switch (name)
		{
			case "command":
				return TriggerCommand.class;
			case "keyword":
				return TriggerKeyword.class;
			default:
				throw new InvalidTriggerException("Unknown trigger " + name);
		}
	}

	class Serializer<T extends Trigger> implements JsonDeserializer<T>, JsonSerializer<T>
	{
		@Override
		public T deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException
		{
			JsonObject jsonObject = JsonUtils.func_151210_l(jsonElement, "trigger");
			String name = JsonUtils.func_151200_h(jsonObject, "name");
			// The same element is deserialized again as the concrete class. TriggerCommand and
			// TriggerKeyword each declare their own @JsonAdapter, so the element is parsed by
			// their serializers and not sent back here.
			return context.deserialize(jsonElement, getClassForName(name));
		}

		@Override
		public JsonElement serialize(T trigger, Type type, JsonSerializationContext context)
		{
			// Only the name is written here; subclasses add their own fields to this object.
			JsonObject jsonObject = new JsonObject();
			jsonObject.addProperty("name", trigger.getName());
			return jsonObject;
		}

		/**
		 * Intended for triggers without settings. It builds the class found for "name" through its
		 * public no-argument constructor.
		 */
		public static class Simple extends Serializer<Trigger>
		{
			@Override
			public Trigger deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException
			{
				JsonObject jsonObject = JsonUtils.func_151210_l(jsonElement, "trigger");
				String name = JsonUtils.func_151200_h(jsonObject, "name");
				Class<? extends Trigger> clazz = getClassForName(name);

				try
				{
					return clazz.newInstance();
				}
				catch (InstantiationException | IllegalAccessException exception)
				{
					// Reflection failures are logged and then rethrown as InvalidTriggerException
					// naming the trigger.
					TwitchKillsStreamers.LOG.error(exception);
					throw new InvalidTriggerException("Failed to deserialize trigger " + name);
				}
			}
		}
	}
}
