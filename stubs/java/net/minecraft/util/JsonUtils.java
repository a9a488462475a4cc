// Stand-in for Minecraft 1.12.2 (not the game's code): typed reads of JSON members, throwing JsonSyntaxException with a
// clear message when a member is missing or of another type.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class JsonUtils {
    public static JsonObject func_151210_l(JsonElement json, String memberName) {
        if (json != null && json.isJsonObject()) {
            return json.getAsJsonObject();
        }
        throw wrongType(json, memberName, "JsonObject");
    }

    public static JsonObject func_152754_s(JsonObject json, String memberName) {
        return func_151210_l(member(json, memberName, "JsonObject"), memberName);
    }

    public static JsonArray func_151214_t(JsonObject json, String memberName) {
        JsonElement element = member(json, memberName, "JsonArray");
        if (element.isJsonArray()) {
            return element.getAsJsonArray();
        }
        throw wrongType(element, memberName, "JsonArray");
    }

    public static String func_151206_a(JsonElement json, String memberName) {
        if (json.isJsonPrimitive()) {
            return json.getAsString();
        }
        throw wrongType(json, memberName, "string");
    }

    public static String func_151200_h(JsonObject json, String memberName) {
        return func_151206_a(member(json, memberName, "string"), memberName);
    }

    public static boolean func_151212_i(JsonObject json, String memberName) {
        JsonElement element = member(json, memberName, "Boolean");
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isBoolean()) {
            return element.getAsBoolean();
        }
        throw wrongType(element, memberName, "Boolean");
    }

    public static int func_151203_m(JsonObject json, String memberName) {
        return number(json, memberName, "Int").intValue();
    }

    public static float func_151217_k(JsonObject json, String memberName) {
        return number(json, memberName, "Float").floatValue();
    }

    private static Number number(JsonObject json, String memberName, String type) {
        JsonElement element = member(json, memberName, type);
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isNumber()) {
            return element.getAsNumber();
        }
        throw wrongType(element, memberName, type);
    }

    private static JsonElement member(JsonObject json, String memberName, String type) {
        if (json.has(memberName)) {
            return json.get(memberName);
        }
        throw new JsonSyntaxException("Missing " + memberName + ", expected to find a " + type);
    }

    private static JsonSyntaxException wrongType(JsonElement json, String memberName, String type) {
        // Names the found value by its JSON text, such as 12; the game's JsonUtils describes its
        // kind with a shortened text, as in "a number (12)".
        return new JsonSyntaxException("Expected " + memberName + " to be a " + type + ", was " + json);
    }
}
