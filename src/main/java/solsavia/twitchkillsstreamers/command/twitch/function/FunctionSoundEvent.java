/*
 * Defines a chat-triggered action that plays a sound to the player, with volume and pitch that
 * both default to 1.0. The nested Serializer reads and writes the JSON form. It stores a "sound"
 * object built from the sound event and adds "volume" and "pitch" only when they differ from 1.0,
 * so reading the output back gives the same values.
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
import net.minecraft.util.SoundEvent;

import solsavia.twitchkillsstreamers.util.FunctionHelper;
import solsavia.twitchkillsstreamers.util.JsonHelper;

@JsonAdapter(FunctionSoundEvent.Serializer.class)
public class FunctionSoundEvent implements Function
{
	private SoundEvent soundEvent;
	private float volume;
	private float pitch;

	/**
	 * Values are stored as given, with no range checks, and are passed unchanged to
	 * FunctionHelper.addSoundEvent on every execute call.
	 */
	public FunctionSoundEvent(SoundEvent soundEvent, float volume, float pitch)
	{
		this.soundEvent = soundEvent;
		this.volume = volume;
		this.pitch = pitch;
	}

	public FunctionSoundEvent(SoundEvent soundEvent, float volume)
	{
		this(soundEvent, volume, 1.0f);
	}

	public FunctionSoundEvent(SoundEvent soundEvent)
	{
		this(soundEvent, 1.0f);
	}

	@Override
	public String getName()
	{
		return "sound";
	}

	public SoundEvent getSoundEvent()
	{
		return soundEvent;
	}

	public float getVolume()
	{
		return volume;
	}

	public float getPitch()
	{
		return pitch;
	}

	@Override
	public void execute(EntityPlayer player, String text, String username)
	{
		FunctionHelper.addSoundEvent(player, soundEvent, volume, pitch);
	}

	public static class Serializer extends Function.Serializer<FunctionSoundEvent>
	{
		@Override
		public FunctionSoundEvent deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException
		{
			JsonObject jsonObject = JsonUtils.func_151210_l(jsonElement, "function");
			// The "sound" entry is read as an object here because the optional volume and pitch
			// live inside it, next to the sound identifier that JsonHelper parses from the same
			// key.
			JsonObject sound = JsonUtils.func_152754_s(jsonObject, "sound");
			SoundEvent soundEvent = JsonHelper.getSoundEvent(jsonObject, "sound");
			// A missing key falls back to 1.0, the same default the constructors use. For example,
			// {"sound":{...,"pitch":2}} yields volume 1.0 and pitch 2.0.
			float volume = sound.has("volume") ? JsonUtils.func_151217_k(sound, "volume") : 1.0f;
			float pitch = sound.has("pitch") ? JsonUtils.func_151217_k(sound, "pitch") : 1.0f;
			return new FunctionSoundEvent(soundEvent, volume, pitch);
		}

		@Override
		public JsonElement serialize(FunctionSoundEvent function, Type type, JsonSerializationContext context)
		{
			// The base serializer supplies the object that holds the common fields; this method
			// adds the sound data to it.
			JsonObject jsonObject = JsonUtils.func_151210_l(super.serialize(function, type, context), "function");
			float volume = function.volume;
			float pitch = function.pitch;
			JsonObject sound = JsonHelper.getJsonFromSoundEvent(function.soundEvent);

			// Default values are left out to keep the JSON short; deserialize restores them as
			// 1.0.
			if (volume != 1.0f)
				sound.addProperty("volume", volume);

			if (pitch != 1.0f)
				sound.addProperty("pitch", pitch);

			jsonObject.add("sound", sound);
			return jsonObject;
		}
	}
}
