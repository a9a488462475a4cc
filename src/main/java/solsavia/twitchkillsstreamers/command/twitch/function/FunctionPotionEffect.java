/*
 * Gives the player a configured PotionEffect through FunctionHelper.addPotionEffect. In JSON it is
 * the name plus a "potion" value, which JsonHelper converts in both directions.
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
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.JsonUtils;

import solsavia.twitchkillsstreamers.util.FunctionHelper;
import solsavia.twitchkillsstreamers.util.JsonHelper;

@JsonAdapter(FunctionPotionEffect.Serializer.class)
public class FunctionPotionEffect implements Function {
    /**
     * execute passes this same stored instance on every run, and this class never replaces it
     * after construction.
     */
    private PotionEffect potionEffect;

    public FunctionPotionEffect(PotionEffect potionEffect) {
        this.potionEffect = potionEffect;
    }

    @Override
    public String getName() {
        return "potion";
    }

    public PotionEffect getPotionEffect() {
        return potionEffect;
    }

    @Override
    public void execute(EntityPlayer player, String text, String username) {
        FunctionHelper.addPotionEffect(player, potionEffect);
    }

    public static class Serializer extends Function.Serializer<FunctionPotionEffect> {
        @Override
        public FunctionPotionEffect deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = JsonUtils.func_151210_l(json, "function");
            // The PotionEffect is built from the "potion" member by JsonHelper.getPotionEffect.
            PotionEffect potionEffect = JsonHelper.getPotionEffect(jsonObject, "potion");
            return new FunctionPotionEffect(potionEffect);
        }

        @Override
        public JsonElement serialize(FunctionPotionEffect src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject jsonObject = JsonUtils.func_151210_l(super.serialize(src, typeOfSrc, context), "function");
            // Written back with JsonHelper.getJsonFromPotionEffect under the same "potion" key
            // that deserialize reads.
            jsonObject.add("potion", JsonHelper.getJsonFromPotionEffect(src.potionEffect));
            return jsonObject;
        }
    }
}
