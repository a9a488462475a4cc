/*
 * Adds an entity of a configured EntityEntry, with an optional nickname, at a position worked out
 * from the player. As with blocks, Offset uses a fixed offset and Facing uses a distance along the
 * player's facing. The serializer nests the nickname inside the "entity" object instead of at the
 * top level. It picks the subclass by checking "offset", then "distance", and otherwise builds a
 * zero Offset. Serialize mirrors this: it writes the nickname only when it is non-empty and the
 * offset only when it is not the default.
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
import net.minecraftforge.fml.common.registry.EntityEntry;

import solsavia.twitchkillsstreamers.util.FunctionHelper;
import solsavia.twitchkillsstreamers.util.JsonHelper;

@JsonAdapter(FunctionEntity.Serializer.class)
public abstract class FunctionEntity implements Function {
    private EntityEntry entityEntry;
    /**
     * The empty string means no nickname. It must not be null, because serialize calls isEmpty on
     * it.
     */
    private String nickname;

    public FunctionEntity(EntityEntry entityEntry, String nickname) {
        this.entityEntry = entityEntry;
        this.nickname = nickname;
    }

    public FunctionEntity(EntityEntry entityEntry) {
        // Constructors without a nickname use "", which serialize then leaves out of the JSON.
        this(entityEntry, "");
    }

    @Override
    public String getName() {
        return "entity";
    }

    public EntityEntry getEntityEntry() {
        return entityEntry;
    }

    public String getNickname() {
        return nickname;
    }

    @JsonAdapter(FunctionEntity.Serializer.class)
    public static class Offset extends FunctionEntity {
        private int x;
        private int y;
        private int z;

        public Offset(EntityEntry entityEntry, String nickname, int x, int y, int z) {
            super(entityEntry, nickname);
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public Offset(EntityEntry entityEntry, String nickname, BlockPos position) {
            this(entityEntry, nickname, position.func_177958_n(), position.func_177956_o(), position.func_177952_p());
        }

        /**
         * Zero offset with a nickname, the case deserialize builds when neither position key is
         * present.
         */
        public Offset(EntityEntry entityEntry, String nickname) {
            this(entityEntry, nickname, 0, 0, 0);
        }

        public Offset(EntityEntry entityEntry, int x, int y, int z) {
            this(entityEntry, "", x, y, z);
        }

        public Offset(EntityEntry entityEntry, BlockPos position) {
            this(entityEntry, "", position);
        }

        /**
         * Chains through the int constructor to a zero offset and an empty nickname.
         */
        public Offset(EntityEntry entityEntry) {
            this(entityEntry, 0, 0, 0);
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
            // Position comes from the player plus the offset. The stored entry and nickname go to
            // FunctionHelper.addEntity, and text and username are not used.
            FunctionHelper.addEntity(player, FunctionHelper.getOffsetPosition(player, x, y, z), getEntityEntry(), getNickname());
        }
    }

    @JsonAdapter(FunctionEntity.Serializer.class)
    public static class Facing extends FunctionEntity {
        /**
         * Forwarded as is to FunctionHelper.getFacingPosition. Nothing here checks its range.
         */
        private float distance;

        public Facing(EntityEntry entityEntry, String nickname, float distance) {
            super(entityEntry, nickname);
            this.distance = distance;
        }

        public Facing(EntityEntry entityEntry, float distance) {
            this(entityEntry, "", distance);
        }

        public float getDistance() {
            return distance;
        }

        @Override
        public void execute(EntityPlayer player, String text, String username) {
            // Same as Offset.execute, but the position comes from the player's facing at the
            // stored distance.
            FunctionHelper.addEntity(player, FunctionHelper.getFacingPosition(player, distance), getEntityEntry(), getNickname());
        }
    }

    public static class Serializer extends Function.Serializer<FunctionEntity> {
        @Override
        public FunctionEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject jsonObject = JsonUtils.func_151210_l(json, "function");
            // The "entity" member is read here as an object for the nickname, and read again by
            // JsonHelper.getEntityEntry for the entry itself.
            JsonObject entity = JsonUtils.func_152754_s(jsonObject, "entity");
            EntityEntry entityEntry = JsonHelper.getEntityEntry(jsonObject, "entity");
            // A missing "nickname" becomes "", keeping the field non-null.
            String nickname = entity.has("nickname") ? JsonUtils.func_151200_h(entity, "nickname") : "";
            // "offset" takes precedence over "distance". If both are absent, the result is a zero
            // Offset with the nickname kept.
            if (jsonObject.has("offset")) {
                return new Offset(entityEntry, nickname, JsonHelper.getPosition(jsonObject, "offset"));
            } else if (jsonObject.has("distance")) {
                return new Facing(entityEntry, nickname, JsonUtils.func_151217_k(jsonObject, "distance"));
            } else {
                return new Offset(entityEntry, nickname);
            }
        }

        @Override
        public JsonElement serialize(FunctionEntity src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject jsonObject = JsonUtils.func_151210_l(super.serialize(src, typeOfSrc, context), "function");
            String nickname = src.nickname;
            // The nickname is added inside the entity object, matching where deserialize looks for
            // it.
            JsonObject entity = JsonHelper.getJsonFromEntityEntry(src.entityEntry);
            if (!nickname.isEmpty()) {
                entity.addProperty("nickname", nickname);
            }
            jsonObject.add("entity", entity);
            if (src instanceof Offset) {
                Offset offset = (Offset) src;
                BlockPos position = new BlockPos(offset.x, offset.y, offset.z);
                // An offset equal to BlockPos.field_177992_a is omitted, and deserialize then
                // takes its no-key default branch.
                if (!position.equals(BlockPos.field_177992_a)) {
                    jsonObject.add("offset", JsonHelper.getJsonFromPosition(position));
                }
            } else if (src instanceof Facing) {
                // A Facing always writes "distance", so it does not read back as the default
                // Offset.
                jsonObject.addProperty("distance", ((Facing) src).distance);
            }
            return jsonObject;
        }
    }
}
