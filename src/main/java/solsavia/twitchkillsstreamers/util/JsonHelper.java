/*
 * Converts positions, block states, entity entries, potion effects and sound events between game
 * objects and JSON objects. Each type has three methods: a reader taking a JsonElement that must
 * be an object, a reader taking a parent object that checks the member exists before delegating,
 * and a writer producing the form the first reader accepts. Registry-backed types are stored by
 * registry name under "name". The readers throw JsonSyntaxException for missing members or wrong
 * types.
 */
package solsavia.twitchkillsstreamers.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class JsonHelper {
    /**
     * The element must be an object holding integer x, y and z; the member name is only used in
     * error messages. {"x":1,"y":64,"z":-3} gives BlockPos(1, 64, -3).
     */
    public static BlockPos getPosition(JsonElement jsonElement, String memberName) {
        JsonObject jsonObject = JsonUtils.func_151210_l(jsonElement, memberName);
        int x = JsonUtils.func_151203_m(jsonObject, "x");
        int y = JsonUtils.func_151203_m(jsonObject, "y");
        int z = JsonUtils.func_151203_m(jsonObject, "z");
        return new BlockPos(x, y, z);
    }

    public static BlockPos getPosition(JsonObject jsonObject, String memberName) {
        // The object overloads turn an absent member into an error that names the expected kind
        // instead of passing null on.
        if (jsonObject.has(memberName)) {
            return getPosition(jsonObject.get(memberName), memberName);
        }
        else {
            throw new JsonSyntaxException("Missing " + memberName + ", expected position");
        }
    }

    /**
     * Writes the form getPosition reads, so a position comes back unchanged.
     */
    public static JsonObject getJsonFromPosition(BlockPos position) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("x", position.func_177958_n());
        jsonObject.addProperty("y", position.func_177956_o());
        jsonObject.addProperty("z", position.func_177952_p());
        return jsonObject;
    }

    public static IBlockState getBlockState(JsonElement jsonElement, String memberName) {
        JsonObject jsonObject = JsonUtils.func_151210_l(jsonElement, memberName);
        // The block is looked up by registry name. An optional integer metadata selects a state
        // through the block's metadata mapping; without it the default state is used.
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(JsonUtils.func_151200_h(jsonObject, "name")));
        if (jsonObject.has("metadata")) {
            return block.func_176203_a(JsonUtils.func_151203_m(jsonObject, "metadata"));
        }
        else {
            return block.func_176223_P();
        }
    }

    public static IBlockState getBlockState(JsonObject jsonObject, String memberName) {
        if (jsonObject.has(memberName)) {
            return getBlockState(jsonObject.get(memberName), memberName);
        }
        else {
            throw new JsonSyntaxException("Missing " + memberName + ", expected block state");
        }
    }

    public static JsonObject getJsonFromBlockState(IBlockState blockState) {
        JsonObject jsonObject = new JsonObject();
        Block block = blockState.func_177230_c();
        int metadata = block.func_176201_c(blockState);
        jsonObject.addProperty("name", block.getRegistryName().toString());
        // Metadata is written only when the state is not the block's default, matching the
        // reader's fallback. A default stone state writes just {"name":"minecraft:stone"}.
        if (blockState != block.func_176223_P()) {
            jsonObject.addProperty("metadata", metadata);
        }
        return jsonObject;
    }

    public static EntityEntry getEntityEntry(JsonElement jsonElement, String memberName) {
        JsonObject jsonObject = JsonUtils.func_151210_l(jsonElement, memberName);
        // Only the registry name is stored, so an entity entry reads back from its name alone.
        return ForgeRegistries.ENTITIES.getValue(new ResourceLocation(JsonUtils.func_151200_h(jsonObject, "name")));
    }

    public static EntityEntry getEntityEntry(JsonObject jsonObject, String memberName) {
        if (jsonObject.has(memberName)) {
            return getEntityEntry(jsonObject.get(memberName), memberName);
        }
        else {
            throw new JsonSyntaxException("Missing " + memberName + ", expected entity entry");
        }
    }

    public static JsonObject getJsonFromEntityEntry(EntityEntry entityEntry) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", entityEntry.getRegistryName().toString());
        return jsonObject;
    }

    public static PotionEffect getPotionEffect(JsonElement jsonElement, String memberName) {
        JsonObject jsonObject = JsonUtils.func_151210_l(jsonElement, memberName);
        Potion potion = ForgeRegistries.POTIONS.getValue(new ResourceLocation(JsonUtils.func_151200_h(jsonObject, "name")));
        // Duration is required and counts ticks. Amplifier is optional, and the two-argument
        // constructor leaves it at 0, so {"name":"minecraft:speed","duration":200} gives ten
        // seconds of speed at amplifier 0.
        int duration = JsonUtils.func_151203_m(jsonObject, "duration");
        if (jsonObject.has("amplifier")) {
            return new PotionEffect(potion, duration, JsonUtils.func_151203_m(jsonObject, "amplifier"));
        }
        else {
            return new PotionEffect(potion, duration);
        }
    }

    public static PotionEffect getPotionEffect(JsonObject jsonObject, String memberName) {
        if (jsonObject.has(memberName)) {
            return getPotionEffect(jsonObject.get(memberName), memberName);
        }
        else {
            throw new JsonSyntaxException("Missing " + memberName + ", expected potion effect");
        }
    }

    public static JsonObject getJsonFromPotionEffect(PotionEffect potionEffect) {
        JsonObject jsonObject = new JsonObject();

        Potion potion = potionEffect.func_188419_a();
        int duration = potionEffect.func_76459_b();
        int amplifier = potionEffect.func_76458_c();

        jsonObject.addProperty("name", potion.getRegistryName().toString());
        jsonObject.addProperty("duration", duration);
        // Amplifier 0 is omitted because the reader treats a missing amplifier as 0, so the value
        // still comes back unchanged.
        if (amplifier != 0) {
            jsonObject.addProperty("amplifier", amplifier);
        }

        return jsonObject;
    }

    public static SoundEvent getSoundEvent(JsonElement jsonElement, String memberName) {
        JsonObject jsonObject = JsonUtils.func_151210_l(jsonElement, memberName);
        // Sound events, like entity entries, are stored only by registry name.
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(JsonUtils.func_151200_h(jsonObject, "name")));
    }

    public static SoundEvent getSoundEvent(JsonObject jsonObject, String memberName) {
        if (jsonObject.has(memberName)) {
            return getSoundEvent(jsonObject.get(memberName), memberName);
        }
        else {
            throw new JsonSyntaxException("Missing " + memberName + ", expected sound event");
        }
    }

    public static JsonObject getJsonFromSoundEvent(SoundEvent soundEvent) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", soundEvent.getRegistryName().toString());
        return jsonObject;
    }
}
