/*
 * Places a sign carrying the incoming text at a position worked out from the player. Offset uses a
 * fixed offset and Facing uses a distance along the player's facing. A sign has no other settings,
 * so its JSON is the name plus at most one position key. The serializer checks "offset" first,
 * then "distance", and otherwise builds a zero Offset. It writes the offset only when it is not
 * the default and always writes a distance.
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
import net.minecraft.util.math.BlockPos;

import solsavia.twitchkillsstreamers.util.FunctionHelper;
import solsavia.twitchkillsstreamers.util.JsonHelper;

@JsonAdapter(FunctionSign.Serializer.class)
public abstract class FunctionSign implements Function {
    @Override
    public String getName() {
        return "sign";
    }

    @JsonAdapter(FunctionSign.Serializer.class)
    public static class Offset extends FunctionSign {
        private int x;
        private int y;
        private int z;

        public Offset(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public Offset(BlockPos position) {
            this(position.func_177958_n(), position.func_177956_o(), position.func_177952_p());
        }

        /**
         * Zero offset, the case deserialize builds when neither position key is present.
         */
        public Offset() {
            this(0, 0, 0);
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public int getZ() {
            return z;
        }

        @Override
        public void execute(EntityPlayer player, String text, String username) {
            // The text argument becomes the sign's content, and username is not used.
            FunctionHelper.addSign(player, FunctionHelper.getOffsetPosition(player, x, y, z), text);
        }
    }

    @JsonAdapter(FunctionSign.Serializer.class)
    public static class Facing extends FunctionSign {
        /**
         * Passed unchanged to FunctionHelper.getFacingPosition. Nothing here checks it.
         */
        private float distance;

        public Facing(float distance) {
            this.distance = distance;
        }

        public float getDistance() {
            return distance;
        }

        @Override
        public void execute(EntityPlayer player, String text, String username) {
            // Same as Offset.execute, but the position comes from the player's facing at the
            // stored distance.
            FunctionHelper.addSign(player, FunctionHelper.getFacingPosition(player, distance), text);
        }
    }

    public static class Serializer extends Function.Serializer<FunctionSign> {
        @Override
        public FunctionSign deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = JsonUtils.func_151210_l(json, "function");
            // "offset" wins over "distance" when both are present.
            if (jsonObject.has("offset")) {
                return new Offset(JsonHelper.getPosition(jsonObject, "offset"));
            } else if (jsonObject.has("distance")) {
                return new Facing(JsonUtils.func_151217_k(jsonObject, "distance"));
            } else {
                // No position key gives Offset() at 0, 0, 0.
                return new Offset();
            }
        }

        @Override
        public JsonElement serialize(FunctionSign src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject jsonObject = JsonUtils.func_151210_l(super.serialize(src, typeOfSrc, context), "function");
            if (src instanceof Offset) {
                Offset offset = (Offset) src;
                BlockPos position = new BlockPos(offset.x, offset.y, offset.z);
                // Left out when equal to BlockPos.field_177992_a, so reading back takes the no-key
                // default above.
                if (!position.equals(BlockPos.field_177992_a)) {
                    jsonObject.add("offset", JsonHelper.getJsonFromPosition(position));
                }
            } else if (src instanceof Facing) {
                // A Facing always writes "distance", even 0, so it reads back as a Facing.
                jsonObject.addProperty("distance", ((Facing) src).distance);
            }
            return jsonObject;
        }
    }
}
