/*
 * Sets a configured block state at a position worked out from the player. Offset uses a fixed x,
 * y, z offset from the player. Facing uses a distance along the player's facing, and
 * FunctionHelper computes both positions. The serializer picks the subclass from the JSON keys it
 * finds: "offset" first, then "distance", and otherwise a zero Offset. On the way back out it
 * writes "name", "block" and whichever position key applies.
 */
package solsavia.twitchkillsstreamers.command.twitch.function;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.math.BlockPos;

import solsavia.twitchkillsstreamers.util.FunctionHelper;
import solsavia.twitchkillsstreamers.util.JsonHelper;

@JsonAdapter(FunctionBlock.Serializer.class)
public abstract class FunctionBlock implements Function {
    /**
     * Shared by both subclasses, set once in the constructor, and read through getBlockState in
     * execute.
     */
    private IBlockState blockState;

    public FunctionBlock(IBlockState blockState) {
        this.blockState = blockState;
    }

    @Override
    public String getName() {
        return "block";
    }

    public IBlockState getBlockState() {
        return blockState;
    }

    @JsonAdapter(FunctionBlock.Serializer.class)
    public static class Offset extends FunctionBlock {
        private int x;
        private int y;
        private int z;

        public Offset(IBlockState blockState, int x, int y, int z) {
            super(blockState);
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public Offset(IBlockState blockState, BlockPos position) {
            this(blockState, position.func_177958_n(), position.func_177956_o(), position.func_177952_p());
        }

        /**
         * All-zero offset, which is what deserialize builds when the JSON has neither "offset" nor
         * "distance".
         */
        public Offset(IBlockState blockState) {
            this(blockState, 0, 0, 0);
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
            // Position first comes from the player plus the stored offset, then that block state
            // is set there.
            FunctionHelper.setBlockState(player, FunctionHelper.getOffsetPosition(player, x, y, z), getBlockState());
        }
    }

    @JsonAdapter(FunctionBlock.Serializer.class)
    public static class Facing extends FunctionBlock {
        /**
         * Passed to FunctionHelper.getFacingPosition as given. Nothing here checks its range or
         * sign.
         */
        private float distance;

        public Facing(IBlockState blockState, float distance) {
            super(blockState);
            this.distance = distance;
        }

        public float getDistance() {
            return distance;
        }

        @Override
        public void execute(EntityPlayer player, String text, String username) {
            FunctionHelper.setBlockState(player, FunctionHelper.getFacingPosition(player, distance), getBlockState());
        }
    }

    public static class Serializer extends Function.Serializer<FunctionBlock> {
        @Override
        public FunctionBlock deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = JsonUtils.func_151210_l(json, "function");
            IBlockState blockState = JsonHelper.getBlockState(jsonObject, "block");
            // "offset" is checked before "distance", so JSON carrying both builds an Offset and
            // the distance is dropped.
            if (jsonObject.has("offset")) {
                return new Offset(blockState, JsonHelper.getPosition(jsonObject, "offset"));
            } else if (jsonObject.has("distance")) {
                return new Facing(blockState, JsonUtils.func_151217_k(jsonObject, "distance"));
            } else {
                // Neither key present gives Offset(blockState) with x = y = z = 0.
                return new Offset(blockState);
            }
        }

        @Override
        public JsonElement serialize(FunctionBlock src, Type typeOfSrc, JsonSerializationContext context) {
            // Starts from the base object that already holds "name", then adds "block".
            JsonObject jsonObject = JsonUtils.func_151210_l(super.serialize(src, typeOfSrc, context), "function");
            jsonObject.add("block", JsonHelper.getJsonFromBlockState(src.blockState));
            if (src instanceof Offset) {
                Offset offset = (Offset) src;
                BlockPos position = new BlockPos(offset.x, offset.y, offset.z);
                // When the position equals BlockPos.field_177992_a, "offset" is left out, and
                // reading back then takes the Offset(blockState) default branch.
                if (!position.equals(BlockPos.field_177992_a)) {
                    jsonObject.add("offset", JsonHelper.getJsonFromPosition(position));
                }
            } else if (src instanceof Facing) {
                // A Facing always writes "distance", even 0, so it reads back as a Facing rather
                // than an Offset.
                jsonObject.addProperty("distance", ((Facing) src).distance);
            }
            return jsonObject;
        }
    }
}
