/*
 * Defines an action that runs against a player, with its configuration read from and written to
 * JSON. The "name" field is the key: getClassForName maps it to a concrete class, and getName
 * writes the same key back out. Serializer.deserialize reads the name and then hands the whole
 * JSON back to Gson with that concrete class, so the class's own adapter parses the rest.
 * Serializer.serialize writes only "name", and each subclass serializer adds its own fields to
 * that object. Simple handles actions that have no settings.
 */
package solsavia.twitchkillsstreamers.command.twitch.function;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.JsonUtils;

import solsavia.twitchkillsstreamers.TwitchKillsStreamers;

@JsonAdapter(Function.Serializer.class)
public interface Function {
    /**
     * The returned key must match a case in getClassForName, or JSON written by serialize cannot
     * be read back.
     */
    String getName();

    /**
     * Matching is exact and case-sensitive. Any other name, such as "Block", throws
     * InvalidFunctionException. A null name makes the string switch throw NullPointerException.
     */
    static Class<? extends Function> getClassForName(String name) {
        switch (name) {
            case "block":
                return FunctionBlock.class;
            case "sign":
                return FunctionSign.class;
            case "entity":
                return FunctionEntity.class;
            case "lightning":
                return FunctionLightning.class;
            case "potion":
                return FunctionPotionEffect.class;
            case "sound":
                return FunctionSoundEvent.class;
            case "elder_guardian":
                return FunctionElderGuardianAnimation.class;
            case "rain":
                return FunctionRain.class;
            case "thunder":
                return FunctionThunder.class;
            case "dismount":
                return FunctionDismount.class;
            case "drop":
                return FunctionDrop.class;
            case "rename":
                return FunctionRename.class;
            case "roulette":
                return FunctionRoulette.class;
            case "book":
                return FunctionWrittenBook.class;
            default:
                throw new InvalidFunctionException("Unknown function " + name);
        }
    }

    /**
     * Implementations may ignore text and username; sign, rename and book use the text, and only
     * book uses the username.
     */
    void execute(EntityPlayer player, String text, String username);

    /**
     * Base adapter that subclass serializers extend, reusing serialize for the "name" property.
     */
    class Serializer<T extends Function> implements JsonDeserializer<T>, JsonSerializer<T> {
        @Override
        public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = JsonUtils.func_151210_l(json, "function");
            String name = JsonUtils.func_151200_h(jsonObject, "name");
            // Re-dispatches on the concrete class, so that class's @JsonAdapter parses the object.
            // For example, {"name":"rain","raining":true} goes to FunctionRain.Serializer.
            return context.deserialize(json, Function.getClassForName(name));
        }

        @Override
        public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject json = new JsonObject();
            // Only the name is written here, and subclasses add their fields to this object.
            json.addProperty("name", src.getName());
            return json;
        }

        /**
         * Used for actions with no settings: every JSON field other than "name" is ignored.
         */
        public static class Simple extends Serializer<Function> {
            @Override
            public Function deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                JsonObject jsonObject = JsonUtils.func_151210_l(json, "function");
                String name = JsonUtils.func_151200_h(jsonObject, "name");
                Class<? extends Function> clazz = Function.getClassForName(name);
                try {
                    // Needs an accessible no-argument constructor. Abstract classes such as
                    // FunctionBlock, or classes without one, end in the catch below. There the
                    // cause is logged and rethrown as InvalidFunctionException.
                    return clazz.newInstance();
                } catch (InstantiationException | IllegalAccessException exception) {
                    TwitchKillsStreamers.LOG.error(exception);
                    throw new InvalidFunctionException("Failed to deserialize function " + name);
                }
            }
        }
    }
}
