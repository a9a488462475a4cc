/*
 * Passes a configured boolean to FunctionHelper.setRaining for the player. In JSON it is the name
 * plus a "raining" property, which the serializer reads and writes under that one key.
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

@JsonAdapter(FunctionRain.Serializer.class)
public class FunctionRain implements Function {
    /**
     * The value given to setRaining on every execute, so one instance always sets the same state.
     */
    private boolean raining;

    public FunctionRain(boolean raining) {
        this.raining = raining;
    }

    @Override
    public String getName() {
        return "rain";
    }

    public boolean isRaining() {
        return raining;
    }

    @Override
    public void execute(EntityPlayer player, String text, String username) {
        FunctionHelper.setRaining(player, raining);

    }

    public static class Serializer extends Function.Serializer<FunctionRain> {
        @Override
        public FunctionRain deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = JsonUtils.func_151210_l(json, "function");
            // Read from the "raining" key that serialize writes, so an instance round-trips to the
            // same value.
            boolean raining = JsonUtils.func_151212_i(jsonObject, "raining");
            return new FunctionRain(raining);
        }

        @Override
        public JsonElement serialize(FunctionRain src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject jsonObject = JsonUtils.func_151210_l(super.serialize(src, typeOfSrc, context), "function");
            // Always written, whether true or false.
            jsonObject.addProperty("raining", src.raining);
            return jsonObject;
        }
    }
}
