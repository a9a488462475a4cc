// Stand-in for Minecraft 1.12.2 (not the game's code): NBT values by key, in the order they were set.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> tags = new LinkedHashMap<>();

    public void func_74778_a(String key, String value) {
        tags.put(key, new NBTTagString(value));
    }

    public void func_74782_a(String key, NBTBase value) {
        tags.put(key, value);
    }

    @Override
    public String toString() {
        return tags.entrySet().stream().map(tag -> tag.getKey() + ":" + tag.getValue()).collect(Collectors.joining(",", "{", "}"));
    }
}
