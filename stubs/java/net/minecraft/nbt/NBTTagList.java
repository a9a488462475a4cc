// Stand-in for Minecraft 1.12.2 (not the game's code): an NBT list.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<>();

    public void func_74742_a(NBTBase nbt) {
        tags.add(nbt);
    }

    @Override
    public String toString() {
        return tags.toString().replace(", ", ",");
    }
}
