// Stand-in for Minecraft 1.12.2 (not the game's code): an NBT list.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<>();

    public void func_74742_a(NBTBase nbt) {
        tags.add(nbt);
    }

    @Override
    public String toString() {
        return tags.stream().map(NBTBase::toString).collect(Collectors.joining(",", "[", "]"));
    }
}
